package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The single element is HistoryLimit, bound directly to the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetReportHistoryLimitResponse", propOrder = {
    "historyLimit"
})
public class GetReportHistoryLimitResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // An Integer rather than an int, so an absent element unmarshals to null instead of 0.
    @XmlElement(name = "HistoryLimit")
    protected Integer historyLimit;

    /**
     * Gets the value of the historyLimit property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getHistoryLimit() {
        return historyLimit;
    }

    /**
     * Sets the value of the historyLimit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setHistoryLimit(Integer value) {
        this.historyLimit = value;
    }

}
