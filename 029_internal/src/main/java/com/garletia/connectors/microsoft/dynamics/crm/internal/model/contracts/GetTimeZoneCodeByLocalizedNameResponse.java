package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The single element is TimeZoneCode, bound directly to the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTimeZoneCodeByLocalizedNameResponse", propOrder = {
    "timeZoneCode"
})
public class GetTimeZoneCodeByLocalizedNameResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // An Integer, so a missing element yields null rather than code 0.
    @XmlElement(name = "TimeZoneCode")
    protected Integer timeZoneCode;

    /**
     * Gets the value of the timeZoneCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTimeZoneCode() {
        return timeZoneCode;
    }

    /**
     * Sets the value of the timeZoneCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTimeZoneCode(Integer value) {
        this.timeZoneCode = value;
    }

}
