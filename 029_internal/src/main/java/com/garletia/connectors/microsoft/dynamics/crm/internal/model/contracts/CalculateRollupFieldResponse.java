package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding; the single Entity element is read straight into the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculateRollupFieldResponse", propOrder = {
    "entity"
})
public class CalculateRollupFieldResponse
    extends OrganizationResponse
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // nillable: a nil Entity element unmarshals to null, so callers must allow for a missing
    // entity.
    @XmlElement(name = "Entity", nillable = true)
    protected Entity entity;

    /**
     * Gets the value of the entity property.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setEntity(Entity value) {
        this.entity = value;
    }

}
