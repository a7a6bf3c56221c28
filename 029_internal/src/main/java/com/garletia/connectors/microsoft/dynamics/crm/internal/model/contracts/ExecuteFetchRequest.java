/*
 * Sends one fetch query, held as XML text in a string, through a JAXB-bound request with a single
 * FetchXml element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fetch expression
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteFetchRequest", propOrder = { "fetchXml" })
public class ExecuteFetchRequest extends OrganizationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // The query travels as a string, so JAXB escapes its markup characters instead of nesting them
    // as elements; a null sends xsi:nil.
    @XmlElement(name = "FetchXml", nillable = true)
    protected String fetchXml;

    public String getFetchXml() {
        return fetchXml;
    }

    public void setFetchXml(String value) {
        this.fetchXml = value;
    }

}
