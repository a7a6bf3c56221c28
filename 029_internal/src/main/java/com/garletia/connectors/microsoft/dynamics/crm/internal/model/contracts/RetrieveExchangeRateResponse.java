package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response with a single decimal exchange rate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveExchangeRateResponse", propOrder = {
        "exchangeRate"
})
public class RetrieveExchangeRateResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // BigDecimal keeps the decimal value as written, with no binary floating-point rounding. A
    // null value omits the element.
    @XmlElement(name = "ExchangeRate")
    protected BigDecimal exchangeRate;

    /**
     * Obtiene el valor de la propiedad exchangeRate.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Define el valor de la propiedad exchangeRate.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setExchangeRate(BigDecimal value) {
        this.exchangeRate = value;
    }

}
