/*
 * Wraps the single language value sent to remove a provisioned language; JAXB marshals it straight
 * from the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the data that is needed to remove the provisioned language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeprovisionLanguageRequest", propOrder = { "language" })
public class DeprovisionLanguageRequest extends OrganizationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // A boxed Integer, so it can be null, and because the element is not nillable a null drops
    // Language from the XML instead of sending a number.
    @XmlElement(name = "Language")
    protected Integer language;

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer value) {
        this.language = value;
    }

}
