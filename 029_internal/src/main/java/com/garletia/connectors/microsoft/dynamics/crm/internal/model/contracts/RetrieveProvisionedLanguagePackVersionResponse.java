package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Version element is read as a plain string, and JAXB does not parse or check it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveProvisionedLanguagePackVersionResponse", propOrder = {
        "version"
})
public class RetrieveProvisionedLanguagePackVersionResponse
        extends OrganizationResponse
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // A nil Version element reads back as null, so callers must handle null as well as an empty
    // string.
    @XmlElement(name = "Version", nillable = true)
    protected String version;

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
