package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RouteToRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RouteToRequest", propOrder = {
    "queueItemId",
    "target"
})
public class RouteToRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 covers queueItemId and target. Update it on incompatible field changes.
    private final static long serialVersionUID = 1L;
    // Not nillable, so a null queueItemId is omitted from the XML, while a null target is sent as
    // nil.
    @XmlElement(name = "QueueItemId")
    protected Guid queueItemId;
    // propOrder places this after QueueItemId. The field name must stay in step with the propOrder
    // entry.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the queueItemId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getQueueItemId() {
        return queueItemId;
    }

    /**
     * Sets the value of the queueItemId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setQueueItemId(Guid value) {
        // Stored without checks. A null value simply drops the element on marshalling.
        this.queueItemId = value;
    }

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setTarget(EntityReference value) {
        this.target = value;
    }

}
