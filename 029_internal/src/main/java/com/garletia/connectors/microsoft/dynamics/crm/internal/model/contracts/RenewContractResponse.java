package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a single Entity element, which is nillable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RenewContractResponse", propOrder = {
    "entity"
})
public class RenewContractResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A nil Entity element in the XML unmarshals to null here, so callers must check for null.
    @XmlElement(name = "Entity", nillable = true)
    protected Entity entity;

    /**
     * Obtiene el valor de la propiedad entity.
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
     * Define el valor de la propiedad entity.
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
