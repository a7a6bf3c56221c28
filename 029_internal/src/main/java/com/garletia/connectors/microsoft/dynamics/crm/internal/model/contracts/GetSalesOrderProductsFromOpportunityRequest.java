package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is fixed as OpportunityId and then SalesOrderId, per propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSalesOrderProductsFromOpportunityRequest", propOrder = {
    "opportunityId",
    "salesOrderId"
})
public class GetSalesOrderProductsFromOpportunityRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both ids are non-nillable Guids, so null values are omitted rather than sent as nil.
    @XmlElement(name = "OpportunityId")
    protected Guid opportunityId;
    @XmlElement(name = "SalesOrderId")
    protected Guid salesOrderId;

    /**
     * Gets the value of the opportunityId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getOpportunityId() {
        return opportunityId;
    }

    /**
     * Sets the value of the opportunityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setOpportunityId(Guid value) {
        this.opportunityId = value;
    }

    /**
     * Gets the value of the salesOrderId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getSalesOrderId() {
        return salesOrderId;
    }

    /**
     * Sets the value of the salesOrderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setSalesOrderId(Guid value) {
        this.salesOrderId = value;
    }

}
