package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request naming one transaction currency by id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveExchangeRateRequest", propOrder = {
        "transactionCurrencyId"
})
public class RetrieveExchangeRateRequest
        extends OrganizationRequest
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null id omits the element.
    @XmlElement(name = "TransactionCurrencyId")
    protected Guid transactionCurrencyId;

    /**
     * Obtiene el valor de la propiedad transactionCurrencyId.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getTransactionCurrencyId() {
        return transactionCurrencyId;
    }

    /**
     * Define el valor de la propiedad transactionCurrencyId.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setTransactionCurrencyId(Guid value) {
        this.transactionCurrencyId = value;
    }

}
