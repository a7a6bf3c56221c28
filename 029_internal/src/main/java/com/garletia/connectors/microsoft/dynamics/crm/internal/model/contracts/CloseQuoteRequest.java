/*
 * Carries a quote-close Entity and an OptionSetValue status as a JAXB-mapped OrganizationRequest.
 * Fields are bound directly and emitted as QuoteClose then Status, following propOrder.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseQuoteRequest", propOrder = {
    "quoteClose",
    "status"
})
public class CloseQuoteRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: a null value is written as a nil QuoteClose element instead of being dropped.
    @XmlElement(name = "QuoteClose", nillable = true)
    protected Entity quoteClose;
    // Nillable as well, so an unset status still appears in the XML, marked nil.
    @XmlElement(name = "Status", nillable = true)
    protected OptionSetValue status;

    public Entity getQuoteClose() {
        return quoteClose;
    }

    public void setQuoteClose(Entity value) {
        this.quoteClose = value;
    }

    public OptionSetValue getStatus() {
        return status;
    }

    public void setStatus(OptionSetValue value) {
        this.status = value;
    }

}
