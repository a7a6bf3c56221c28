package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Bound to a simple type in the XML Schema namespace, so the element's text content is the whole
 * value and there are no child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "formChoice", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
	    "value"
	})
	public class FormChoice implements Serializable
{
private final static long serialVersionUID = 1L;
// XmlValue maps the text content to this field; a class using it can hold no other element fields.
@XmlValue
@XmlSchemaType(name = "formChoice")
protected NMTOKEN value;
/**
 * Gets the value of the value property.
 * 
 * @return
 *     possible object is
 *     {@link NMTOKEN }
 *     
 */
public NMTOKEN getValue() {
    return value;
}
/**
 * Sets the value of the value property.
 * 
 * @param value
 *     allowed object is
 *     {@link NMTOKEN }
 *     
 */
public void setValue(NMTOKEN value) {
    this.value = value;
}
}
