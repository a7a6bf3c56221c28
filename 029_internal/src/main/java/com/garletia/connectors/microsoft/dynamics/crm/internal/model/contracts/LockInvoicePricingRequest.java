/*
 * Names, by identifier, the invoice whose pricing is to be locked; the request's only payload is
 * the InvoiceId element.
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
@XmlType(name = "LockInvoicePricingRequest", propOrder = {
    "invoiceId"
})
public class LockInvoicePricingRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element is not nillable, so a null identifier drops InvoiceId from the XML rather than
    // sending an explicit nil.
    @XmlElement(name = "InvoiceId")
    protected Guid invoiceId;

    public Guid getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Guid value) {
        this.invoiceId = value;
    }

}
