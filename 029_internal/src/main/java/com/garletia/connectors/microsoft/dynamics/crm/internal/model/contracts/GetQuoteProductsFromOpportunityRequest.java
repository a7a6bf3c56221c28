package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is fixed as OpportunityId and then QuoteId, per propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetQuoteProductsFromOpportunityRequest", propOrder = {
    "opportunityId",
    "quoteId"
})
public class GetQuoteProductsFromOpportunityRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both ids are non-nillable Guids, so a null value leaves its element out of the request.
    @XmlElement(name = "OpportunityId")
    protected Guid opportunityId;
    @XmlElement(name = "QuoteId")
    protected Guid quoteId;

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
     * Gets the value of the quoteId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getQuoteId() {
        return quoteId;
    }

    /**
     * Sets the value of the quoteId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setQuoteId(Guid value) {
        this.quoteId = value;
    }

}
