package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.StringAttributeMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence alphabetically. A field added here must also be added to
 * that list, or JAXB fails when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateEntityRequest", propOrder = {"entity", "hasActivities", "hasNotes", "primaryAttribute", "solutionUniqueName"})
public class CreateEntityRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Entity", nillable = true)
    protected EntityMetadata entity;
    // The Boolean wrapper is used so that unset stays null and the element is skipped, rather than
    // defaulting to false the way a primitive would.
    @XmlElement(name = "HasActivities")
    protected Boolean hasActivities;
    // Like hasActivities, null here means not sent, which is different from sending false.
    @XmlElement(name = "HasNotes")
    protected Boolean hasNotes;
    // The primary attribute is typed as string metadata, so only a string attribute can be
    // supplied as the entity's primary field.
    @XmlElement(name = "PrimaryAttribute", nillable = true)
    protected StringAttributeMetadata primaryAttribute;
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Gets the value of the entity property.
     * 
     * @return
     *     possible object is
     *     {@link EntityMetadata }
     *     
     */
    public EntityMetadata getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityMetadata }
     *     
     */
    public void setEntity(EntityMetadata value) {
        this.entity = value;
    }

    /**
     * Gets the value of the hasActivities property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getHasActivities() {
        // This may return null, so unboxing it straight into a boolean throws a
        // NullPointerException.
        return hasActivities;
    }

    /**
     * Sets the value of the hasActivities property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHasActivities(Boolean value) {
        this.hasActivities = value;
    }

    /**
     * Gets the value of the hasNotes property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getHasNotes() {
        return hasNotes;
    }

    /**
     * Sets the value of the hasNotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHasNotes(Boolean value) {
        this.hasNotes = value;
    }

    /**
     * Gets the value of the primaryAttribute property.
     * 
     * @return
     *     possible object is
     *     {@link StringAttributeMetadata }
     *     
     */
    public StringAttributeMetadata getPrimaryAttribute() {
        return primaryAttribute;
    }

    /**
     * Sets the value of the primaryAttribute property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringAttributeMetadata }
     *     
     */
    public void setPrimaryAttribute(StringAttributeMetadata value) {
        this.primaryAttribute = value;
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
