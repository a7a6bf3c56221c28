/*
 * Returns a user query's result as one string that JAXB reads from the String element, shaped the
 * same as the saved query response.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteByIdUserQueryResponse", propOrder = { "string" })
public class ExecuteByIdUserQueryResponse extends OrganizationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    // Holds the text as received, and a nil or missing element leaves it null.
    @XmlElement(name = "String", nillable = true)
    protected String string;

    public String getString() {
        return string;
    }

    public void setString(String value) {
        this.string = value;
    }

}
