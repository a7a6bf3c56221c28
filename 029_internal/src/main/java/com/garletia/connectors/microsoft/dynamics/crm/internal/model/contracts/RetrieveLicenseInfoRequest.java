package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the single AccessMode element directly. Renaming the field does not change
 * the element name, because the name is set explicitly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveLicenseInfoRequest", propOrder = {
    "accessMode"
})
public class RetrieveLicenseInfoRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so leaving this null omits the element entirely instead of sending nil.
    @XmlElement(name = "AccessMode")
    protected Integer accessMode;

    /**
     * Gets the value of the accessMode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAccessMode() {
        return accessMode;
    }

    /**
     * Sets the value of the accessMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAccessMode(Integer value) {
        // No range check is made here; any Integer, including null, is stored.
        this.accessMode = value;
    }

}
