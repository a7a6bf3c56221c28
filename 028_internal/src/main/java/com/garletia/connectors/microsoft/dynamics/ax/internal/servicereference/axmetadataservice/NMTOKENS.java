/*
 * Holds the schema NMTOKENS type as a list of NMTOKEN values that are written together as one
 * element's text through @XmlValue.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for NMTOKENS complex type: a list of NMTOKEN values.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMTOKENS",
         namespace = "http://www.w3.org/2001/XMLSchema",
         propOrder = { "values" })
public class NMTOKENS implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlValue
    @XmlSchemaType(name = "NMTOKENS")
    protected List<NMTOKEN> values;

    // The class has no setter. The list is created on the first call, and the same live instance
    // is returned each time, so callers change it directly.
    public List<NMTOKEN> getValues() {
        if (values == null) {
            values = new ArrayList<NMTOKEN>();
        }
        return this.values;
    }

}
