package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-element response. Field access binds the Entity element straight to the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenerateInvoiceFromOpportunityResponse", propOrder = {
    "entity"
})
public class GenerateInvoiceFromOpportunityResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keep this stable so serialized instances stay readable.
    private final static long serialVersionUID = 1L;
    // Nillable, so an xsi:nil Entity unmarshals to null. Callers must handle null here.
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
