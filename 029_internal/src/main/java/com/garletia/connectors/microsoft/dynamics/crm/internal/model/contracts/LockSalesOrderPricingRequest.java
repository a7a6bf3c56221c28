/*
 * Names, by identifier, the sales order whose pricing is to be locked, sent as the single
 * SalesOrderId element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LockSalesOrderPricingRequest", propOrder = {
    "salesOrderId"
})
public class LockSalesOrderPricingRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Without nillable, a null identifier is omitted from the output instead of being written as
    // xsi:nil, so the element is simply absent.
    @XmlElement(name = "SalesOrderId")
    protected Guid salesOrderId;

    public Guid getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(Guid value) {
        this.salesOrderId = value;
    }

}
