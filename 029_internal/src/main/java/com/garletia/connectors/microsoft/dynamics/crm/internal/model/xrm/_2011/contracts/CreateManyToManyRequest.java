package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ManyToManyRelationshipMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in the order given by propOrder. Renaming a field without updating that
 * list breaks the JAXB binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateManyToManyRequest", propOrder = {"intersectEntitySchemaName", "manyToManyRelationship", "solutionUniqueName"})
public class CreateManyToManyRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is the schema name for the intersect entity that links the two sides of the
    // relationship. It can be sent as nil.
    @XmlElement(name = "IntersectEntitySchemaName", nillable = true)
    protected String intersectEntitySchemaName;
    // This holds the relationship metadata to create. A nil value is written explicitly, not
    // dropped.
    @XmlElement(name = "ManyToManyRelationship", nillable = true)
    protected ManyToManyRelationshipMetadata manyToManyRelationship;
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Gets the value of the intersectEntitySchemaName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIntersectEntitySchemaName() {
        return intersectEntitySchemaName;
    }

    /**
     * Sets the value of the intersectEntitySchemaName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIntersectEntitySchemaName(String value) {
        this.intersectEntitySchemaName = value;
    }

    /**
     * Gets the value of the manyToManyRelationship property.
     * 
     * @return
     *     possible object is
     *     {@link ManyToManyRelationshipMetadata }
     *     
     */
    public ManyToManyRelationshipMetadata getManyToManyRelationship() {
        return manyToManyRelationship;
    }

    /**
     * Sets the value of the manyToManyRelationship property.
     * 
     * @param value
     *     allowed object is
     *     {@link ManyToManyRelationshipMetadata }
     *     
     */
    public void setManyToManyRelationship(ManyToManyRelationshipMetadata value) {
        this.manyToManyRelationship = value;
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
