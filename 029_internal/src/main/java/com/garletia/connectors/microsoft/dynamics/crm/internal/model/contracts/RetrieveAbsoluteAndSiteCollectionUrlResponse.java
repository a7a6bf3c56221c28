package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The order is fixed as AbsoluteUrl, then SiteCollectionUrl. Swapping the propOrder entries
 * changes the serialized sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAbsoluteAndSiteCollectionUrlResponse", propOrder = {
    "absoluteUrl",
    "siteCollectionUrl"
})
public class RetrieveAbsoluteAndSiteCollectionUrlResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both URLs are nillable strings, so either may come back null when the response carries nil.
    // Callers must handle each independently.
    @XmlElement(name = "AbsoluteUrl", nillable = true)
    protected String absoluteUrl;
    @XmlElement(name = "SiteCollectionUrl", nillable = true)
    protected String siteCollectionUrl;

    /**
     * Gets the value of the absoluteUrl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    /**
     * Sets the value of the absoluteUrl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbsoluteUrl(String value) {
        this.absoluteUrl = value;
    }

    /**
     * Gets the value of the siteCollectionUrl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSiteCollectionUrl() {
        return siteCollectionUrl;
    }

    /**
     * Sets the value of the siteCollectionUrl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSiteCollectionUrl(String value) {
        this.siteCollectionUrl = value;
    }

}
