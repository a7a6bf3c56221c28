package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-element response, bound by field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenerateQuoteFromOpportunityResponse", propOrder = {
    "entity"
})
public class GenerateQuoteFromOpportunityResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keep this stable so serialized instances stay readable.
    private final static long serialVersionUID = 1L;
    // Nillable, so a nil Entity arrives as null and callers must check for it.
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
