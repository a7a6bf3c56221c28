package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReviseQuoteResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReviseQuoteResponse", propOrder = {
    "entity"
})
public class ReviseQuoteResponse
    extends OrganizationResponse
    implements Serializable
{

    // Version 1 must change if the serialized field set of this class or OrganizationResponse
    // changes.
    private final static long serialVersionUID = 1L;
    // Nillable, so a nil Entity element in the reply unmarshals to null. Callers must check for
    // null before use.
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
        // May be null when the reply marked Entity as nil or left it out.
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
