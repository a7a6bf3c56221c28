/*
 * Binds namespaceList content as a list of plain strings held in the element text, which JAXB
 * writes separated by whitespace.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namespaceList", propOrder = {"values"})
public class NamespaceList implements Serializable {
    
    private static final long serialVersionUID = 1L;
        
    @XmlValue
    @XmlSchemaType(name = "namespaceList")
    protected java.util.List<String> values;

    // Because the list is created lazily, a fresh instance reports an empty list rather than null.
    // Edits to the returned list change what gets marshalled.
    public java.util.List<String> getValues() {
        if (values == null) {
            values = new ArrayList<>();
        }
        return this.values;
    }

}
