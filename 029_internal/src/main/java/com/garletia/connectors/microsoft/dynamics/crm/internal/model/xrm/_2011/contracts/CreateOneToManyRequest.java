package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.LookupAttributeMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.OneToManyRelationshipMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A one-to-many request pairs the lookup attribute with the relationship definition. Both go in
 * the order set by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateOneToManyRequest", propOrder = {"lookup", "oneToManyRelationship", "solutionUniqueName"})
public class CreateOneToManyRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is the lookup attribute added on the many side. It can be sent as nil.
    @XmlElement(name = "Lookup", nillable = true)
    protected LookupAttributeMetadata lookup;
    @XmlElement(name = "OneToManyRelationship", nillable = true)
    protected OneToManyRelationshipMetadata oneToManyRelationship;
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Gets the value of the lookup property.
     * 
     * @return
     *     possible object is
     *     {@link LookupAttributeMetadata }
     *     
     */
    public LookupAttributeMetadata getLookup() {
        return lookup;
    }

    /**
     * Sets the value of the lookup property.
     * 
     * @param value
     *     allowed object is
     *     {@link LookupAttributeMetadata }
     *     
     */
    public void setLookup(LookupAttributeMetadata value) {
        this.lookup = value;
    }

    /**
     * Gets the value of the oneToManyRelationship property.
     * 
     * @return
     *     possible object is
     *     {@link OneToManyRelationshipMetadata }
     *     
     */
    public OneToManyRelationshipMetadata getOneToManyRelationship() {
        return oneToManyRelationship;
    }

    /**
     * Sets the value of the oneToManyRelationship property.
     * 
     * @param value
     *     allowed object is
     *     {@link OneToManyRelationshipMetadata }
     *     
     */
    public void setOneToManyRelationship(OneToManyRelationshipMetadata value) {
        this.oneToManyRelationship = value;
    }

    /**
     * Gets the value of the solutionUniqueName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSolutionUniqueName() {
        return solutionUniqueName;
    }

    /**
     * Sets the value of the solutionUniqueName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSolutionUniqueName(String value) {
        this.solutionUniqueName = value;
    }

}
