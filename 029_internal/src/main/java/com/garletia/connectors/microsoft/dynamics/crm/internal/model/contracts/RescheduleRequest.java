package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly and written in propOrder sequence, ReturnNotifications before Target.
 * Keep propOrder matching the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RescheduleRequest", propOrder = {
    "returnNotifications",
    "target"
})
public class RescheduleRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is a boxed Boolean, so null means unset. Because it is not nillable, a null value drops
    // the element rather than sending false.
    @XmlElement(name = "ReturnNotifications")
    protected Boolean returnNotifications;
    // Target is nillable, so a null entity is sent as an explicit nil element.
    @XmlElement(name = "Target", nillable = true)
    protected Entity target;

    /**
     * Gets the value of the returnNotifications property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getReturnNotifications() {
        return returnNotifications;
    }

    /**
     * Sets the value of the returnNotifications property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnNotifications(Boolean value) {
        this.returnNotifications = value;
    }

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
