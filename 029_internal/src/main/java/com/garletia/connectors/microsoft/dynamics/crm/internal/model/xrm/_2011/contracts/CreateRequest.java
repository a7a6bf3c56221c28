package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Target is the generic Entity record to create, sent as the single Target element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateRequest", propOrder = {"target"})
public class CreateRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null target is written as nil, not left out.
    @XmlElement(name = "Target", nillable = true)
    protected Entity target;

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setTarget(Entity value) {
        this.target = value;
    }

}
