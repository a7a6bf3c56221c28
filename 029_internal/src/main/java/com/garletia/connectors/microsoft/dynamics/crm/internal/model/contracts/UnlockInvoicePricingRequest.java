package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de UnlockInvoicePricingRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnlockInvoicePricingRequest", propOrder = {
    "invoiceId"
})
public class UnlockInvoicePricingRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that serialized instances of this request still
    // deserialize.
    private final static long serialVersionUID = 1L;
    // InvoiceId is not nillable, so leaving it null sends the request without any InvoiceId
    // element.
    @XmlElement(name = "InvoiceId")
    protected Guid invoiceId;

    /**
     * Obtém o valor da propriedade invoiceId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getInvoiceId() {
        return invoiceId;
    }

    /**
     * Define o valor da propriedade invoiceId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setInvoiceId(Guid value) {
        this.invoiceId = value;
    }

}
