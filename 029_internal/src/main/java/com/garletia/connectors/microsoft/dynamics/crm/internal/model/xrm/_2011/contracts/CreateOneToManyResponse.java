package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The service returns both the id of the created lookup attribute and the id of the relationship.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateOneToManyResponse", propOrder = {"attributeId", "relationshipId"})
public class CreateOneToManyResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is the id of the new lookup attribute, not the id of the relationship. Null values are
    // omitted.
    @XmlElement(name = "AttributeId")
    protected Guid attributeId;
    @XmlElement(name = "RelationshipId")
    protected Guid relationshipId;

    /**
     * Gets the value of the attributeId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getAttributeId() {
        return attributeId;
    }

    /**
     * Sets the value of the attributeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setAttributeId(Guid value) {
        this.attributeId = value;
    }

    /**
     * Gets the value of the relationshipId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getRelationshipId() {
        return relationshipId;
    }

    /**
     * Sets the value of the relationshipId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setRelationshipId(Guid value) {
        this.relationshipId = value;
    }

}
