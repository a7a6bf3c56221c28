package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IsBackOfficeInstalledResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsBackOfficeInstalledResponse", propOrder = {
    "isInstalled"
})
public class IsBackOfficeInstalledResponse
    extends OrganizationResponse
    implements Serializable
{

    // The serialVersionUID is fixed at 1L, so serialized responses stay compatible when fields
    // change.
    private final static long serialVersionUID = 1L;
    // A Boolean rather than a boolean lets null mean the reply had no IsInstalled element, so
    // unboxing it without a check can throw.
    @XmlElement(name = "IsInstalled")
    protected Boolean isInstalled;

    /**
     * Gets the value of the isInstalled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIsInstalled() {
        return isInstalled;
    }

    /**
     * Sets the value of the isInstalled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsInstalled(Boolean value) {
        this.isInstalled = value;
    }

}
