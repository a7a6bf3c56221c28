package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemoveFromQueueRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="RemoveFromQueueRequest", propOrder = "queueItemId")
public class RemoveFromQueueRequest extends OrganizationRequest implements Serializable {
    /**
     * Fixed version number used by Java serialization; keep it stable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Not nillable, so a null id leaves the QueueItemId element out of the message.
     */
    @XmlElement(name = "QueueItemId")
    protected Guid queueItemId;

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
        // Stores the id as given, with no null check.
        this.queueItemId = value;
    }

}
