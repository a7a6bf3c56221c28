/*
 * Maps the XML Schema fullDerivationSet type to a string list held as element text; callers change
 * it only through the list getValues returns.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fullDerivationSet", namespace = "http://www.w3.org/2001/XMLSchema", propOrder = {
	    "values"
	})
	public class FullDerivationSet implements Serializable
{
private final static long serialVersionUID = 1L;
// JAXB writes a List marked @XmlValue as one space-separated text value, so items "a" and "b"
// become "a b".
@XmlValue
@XmlSchemaType(name = "fullDerivationSet")
protected java.util.List<String> values;
/**
 * Gets the value of the values property.
 * 
 * @return
 *     possible object is
 *     {@link java.util.List<String> }
 *     
 */
public java.util.List<String> getValues() {
	// With no setter, a null list is replaced by an empty one, and the same instance is returned
	// on every later call.
	if(values==null)
	{
		values=new ArrayList<String>();
	}
    return values;
}
}
