/*
 * Single-value wrapper that binds a Name as the element's text content rather than as a child
 * element, so marshalling writes just that value.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NCName", propOrder = {"value"})
public class NCName implements Serializable{
    
    private static final long serialVersionUID = 1L;
    // XmlValue maps this field to the element's character data, and XmlSchemaType records NCName
    // as its schema type.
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
