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
 * propOrder sends OrderClose before Status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancelSalesOrderRequest", propOrder = {
    "orderClose",
    "status"
})
public class CancelSalesOrderRequest
    extends OrganizationRequest
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Carries the close record as a generic Entity; its attributes are not checked by this class.
    @XmlElement(name = "OrderClose", nillable = true)
    protected Entity orderClose;
    // nillable lets a null status be sent as an explicit nil element.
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
