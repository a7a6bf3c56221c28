/*
 * Single-value wrapper that stores a NonPositiveInteger as the element's text content under the
 * negativeInteger schema type. The accessors get and set that one field with no range check.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "negativeInteger", propOrder = {"value"})
public class NegativeInteger implements Serializable {
    
    private static final long serialVersionUID = 1L;
    // Field access makes JAXB bind this field directly, bypassing setValue.
    @XmlValue
    @XmlSchemaType(name = "negativeInteger")
    protected NonPositiveInteger value;

    public NonPositiveInteger getValue() {
        return value;
    }

    public void setValue(NonPositiveInteger value) {
        this.value = value;
    }

}
