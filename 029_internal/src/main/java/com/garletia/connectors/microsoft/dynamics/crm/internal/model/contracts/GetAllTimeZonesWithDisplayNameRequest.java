package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-element request, bound through the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllTimeZonesWithDisplayNameRequest", propOrder = {
    "localeId"
})
public class GetAllTimeZonesWithDisplayNameRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this breaks deserialization of earlier serialized instances.
    private final static long serialVersionUID = 1L;
    // Boxed and not nillable: a null value omits LocaleId entirely instead of sending zero.
    @XmlElement(name = "LocaleId")
    protected Integer localeId;

    /**
     * Gets the value of the localeId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLocaleId() {
        return localeId;
    }

    /**
     * Sets the value of the localeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLocaleId(Integer value) {
        this.localeId = value;
    }

}
