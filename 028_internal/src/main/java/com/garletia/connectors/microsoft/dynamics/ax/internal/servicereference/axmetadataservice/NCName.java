/*
 * Wraps a Name as the text content of an xs:NCName value; JAXB reads and writes it through
 * @XmlValue.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NCName", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {"value"})
public class NCName implements Serializable{
    private static final long serialVersionUID = 1L;
    // @XmlValue on a non-String type requires Name to map to simple text itself, or JAXB rejects
    // the class when the context is created.
    @XmlValue
    @XmlSchemaType(name = "NCName")
    protected Name value;

    public Name getValue() {
        return value;
    }

    public void setValue(Name value) {
        this.value = value;
    }

}
