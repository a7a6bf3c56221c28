package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-level access means JAXB reads and writes the field directly. The single entry in propOrder
 * lists every bound field; adding a field without adding it here fails at context creation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveInstalledLanguagePackVersionRequest", propOrder = {
    "language"
})
public class RetrieveInstalledLanguagePackVersionRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This element is not nillable, so a null Integer is omitted from the XML rather than sent as
    // nil. The wrapper type is what makes "not set" possible.
    @XmlElement(name = "Language")
    protected Integer language;

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLanguage(Integer value) {
        // Null is accepted and leaves the Language element out of the request when marshalled.
        this.language = value;
    }

}
