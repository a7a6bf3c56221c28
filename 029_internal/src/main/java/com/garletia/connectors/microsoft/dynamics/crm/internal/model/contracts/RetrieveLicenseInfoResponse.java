package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes AvailableCount before GrantedLicenseCount in the XML. Reordering the list
 * changes the wire order the contract expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveLicenseInfoResponse", propOrder = {
    "availableCount",
    "grantedLicenseCount"
})
public class RetrieveLicenseInfoResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a missing element leaves this null. Callers must not unbox it to int
    // without a null check.
    @XmlElement(name = "AvailableCount")
    protected Integer availableCount;
    // Like availableCount, this is null when the element is absent, so unboxing without a check
    // throws NullPointerException.
    @XmlElement(name = "GrantedLicenseCount")
    protected Integer grantedLicenseCount;

    /**
     * Gets the value of the availableCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAvailableCount() {
        return availableCount;
    }

    /**
     * Sets the value of the availableCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAvailableCount(Integer value) {
        this.availableCount = value;
    }

    /**
     * Gets the value of the grantedLicenseCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getGrantedLicenseCount() {
        return grantedLicenseCount;
    }

    /**
     * Sets the value of the grantedLicenseCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setGrantedLicenseCount(Integer value) {
        // Stored as given. The two counts are independent, and no relation between them is
        // enforced here.
        this.grantedLicenseCount = value;
    }

}
