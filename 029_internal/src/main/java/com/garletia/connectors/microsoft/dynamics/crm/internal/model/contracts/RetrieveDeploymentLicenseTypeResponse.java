package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response with a single license type string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDeploymentLicenseTypeResponse", propOrder = {
        "licenseType"
})
public class RetrieveDeploymentLicenseTypeResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // No name is given, so the element name defaults to the field name licenseType. That differs
    // from the capitalized names used in the other contracts.
    @XmlElement(nillable = true)
    protected String licenseType;

    /**
     * Obtiene el valor de la propiedad licenseType.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLicenseType() {
        return licenseType;
    }

    /**
     * Define el valor de la propiedad licenseType.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLicenseType(String value) {
        this.licenseType = value;
    }

}
