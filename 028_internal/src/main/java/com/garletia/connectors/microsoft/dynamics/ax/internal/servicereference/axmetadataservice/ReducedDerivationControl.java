package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * This type binds the XML Schema namespace's reducedDerivationControl simple type. The whole
 * element text is one DerivationControl value held in a single field, with no child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reducedDerivationControl", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {"value"})
public class ReducedDerivationControl implements Serializable
{

    private final static long serialVersionUID = 1L;
    // @XmlValue maps the element's text content to this field. @XmlSchemaType names the schema
    // type that is written for it.
    @XmlValue
    @XmlSchemaType(name = "reducedDerivationControl")
    protected DerivationControl value;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link DerivationControl }
     *     
     */
    public DerivationControl getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link DerivationControl }
     *     
     */
    public void setValue(DerivationControl value) {
        this.value = value;
    }

}
