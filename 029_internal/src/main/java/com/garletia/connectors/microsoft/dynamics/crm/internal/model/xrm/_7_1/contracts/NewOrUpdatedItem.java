package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in the order NewOrUpdatedEntity, then Type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewOrUpdatedItem", propOrder =
{ "newOrUpdatedEntity", "type" })
public class NewOrUpdatedItem implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The entity element is nillable, so a null entity is written as an explicit nil element.
    @XmlElement(name = "NewOrUpdatedEntity", nillable = true)
    protected Entity newOrUpdatedEntity;
    // This element is not nillable, so a null type is not written as a nil element.
    @XmlElement(name = "Type")
    protected ChangeType type;

    /**
     * Gets the value of the newOrUpdatedEntity property.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getNewOrUpdatedEntity()
    {
        return newOrUpdatedEntity;
    }

    /**
     * Sets the value of the newOrUpdatedEntity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setNewOrUpdatedEntity(Entity value)
    {
        this.newOrUpdatedEntity = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ChangeType }
     *     
     */
    public ChangeType getType()
    {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChangeType }
     *     
     */
    public void setType(ChangeType value)
    {
        this.type = value;
    }

}
