/*
 * Holds a negativeInteger schema value in a NonPositiveInteger wrapper, which is bound as this
 * type's text content. The number therefore sits one level deeper, in the wrapper's BigInteger.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "negativeInteger", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {"value"})
public class NegativeInteger implements Serializable {
    private static final long serialVersionUID = 1L;
    // Reading the number takes getValue().getValue(), and either level may be null. @XmlSchemaType
    // only names the type used when a schema is generated from these classes.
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
