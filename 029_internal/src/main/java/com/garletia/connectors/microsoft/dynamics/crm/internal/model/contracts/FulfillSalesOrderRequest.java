package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes OrderClose before Status on the wire. Each name must match a field exactly, or
 * JAXB context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FulfillSalesOrderRequest", propOrder = {
    "orderClose",
    "status"
})
public class FulfillSalesOrderRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this value breaks deserialization of instances serialized earlier.
    private final static long serialVersionUID = 1L;
    // Nillable, so null is sent as an xsi:nil element instead of being dropped.
    @XmlElement(name = "OrderClose", nillable = true)
    protected Entity orderClose;
    // Also nillable. A null status is sent as xsi:nil and is not omitted.
    @XmlElement(name = "Status", nillable = true)
    protected OptionSetValue status;

    /**
     * Gets the value of the orderClose property.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getOrderClose() {
        return orderClose;
    }

    /**
     * Sets the value of the orderClose property.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setOrderClose(Entity value) {
        this.orderClose = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetValue }
     *     
     */
    public OptionSetValue getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetValue }
     *     
     */
    public void setStatus(OptionSetValue value) {
        this.status = value;
    }

}
