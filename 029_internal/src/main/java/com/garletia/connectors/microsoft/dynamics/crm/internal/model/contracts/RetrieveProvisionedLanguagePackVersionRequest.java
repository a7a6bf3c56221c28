package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entry must match the Java field name, otherwise JAXB fails when it builds the
 * context for this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveProvisionedLanguagePackVersionRequest", propOrder = {
        "language"
})
public class RetrieveProvisionedLanguagePackVersionRequest
        extends OrganizationRequest
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // This element is not nillable, so a null Integer is left out of the XML entirely rather than
    // written as nil.
    @XmlElement(name = "Language")
    protected Integer language;

    /**
     * Gets the value of the language property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setLanguage(Integer value) {
        this.language = value;
    }

}
