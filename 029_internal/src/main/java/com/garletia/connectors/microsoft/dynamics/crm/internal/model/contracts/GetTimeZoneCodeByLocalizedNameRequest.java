package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is LocaleId and then LocalizedStandardName.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTimeZoneCodeByLocalizedNameRequest", propOrder = {
    "localeId",
    "localizedStandardName"
})
public class GetTimeZoneCodeByLocalizedNameRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, and it is an Integer, so null omits the element while 0 is sent as a real
    // value.
    @XmlElement(name = "LocaleId")
    protected Integer localeId;
    // Nillable, so a null name is sent as an explicit nil element, unlike LocaleId.
    @XmlElement(name = "LocalizedStandardName", nillable = true)
    protected String localizedStandardName;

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

    /**
     * Gets the value of the localizedStandardName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalizedStandardName() {
        return localizedStandardName;
    }

    /**
     * Sets the value of the localizedStandardName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalizedStandardName(String value) {
        this.localizedStandardName = value;
    }

}
