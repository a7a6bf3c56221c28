/*
 * Holds a list of NMTOKEN values. Because the list field carries XmlValue, JAXB writes them as one
 * whitespace-separated text value.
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
@XmlType(name = "NMTOKENS", propOrder = {"values"})
public class NMTOKENS implements Serializable {
    
    private static final long serialVersionUID = 1L;
    @XmlValue
    @XmlSchemaType(name = "NMTOKENS")
    protected java.util.List<NMTOKEN> values;

    // Creates the backing list on first call and returns the live list. There is no setter, so
    // callers fill or clear the list through this reference.
    public java.util.List<NMTOKEN> getValues() {
        if (values == null) {
            values = new ArrayList<>();
        }
        return this.values;
    }

}
