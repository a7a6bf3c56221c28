/*
 * Carries the result of a fetch query back as XML text in one string, which JAXB unmarshals from
 * FetchXmlResult.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of a fetch expression
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteFetchResponse", propOrder = { "fetchXmlResult" })
public class ExecuteFetchResponse extends OrganizationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    // JAXB unescapes the element text, so this field holds the result markup as a plain string
    // that callers must parse themselves; a nil or absent element gives null.
    @XmlElement(name = "FetchXmlResult", nillable = true)
    protected String fetchXmlResult;

    public String getFetchXmlResult() {
        return fetchXmlResult;
    }

    public void setFetchXmlResult(String value) {
        this.fetchXmlResult = value;
    }

}
