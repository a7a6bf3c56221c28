/*
 * Keeps an allNNI value as raw text, so a numeric count and the non-numeric form, such as
 * unbounded, arrive the same way and callers must tell them apart.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "allNNI", propOrder = { "value" })
public class AllNNI implements Serializable {
	private static final long serialVersionUID = 1L;

	// No parsing happens on the way in or out; the string is marshalled exactly as it was set.
	@XmlValue
	@XmlSchemaType(name = "allNNI")
	protected String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
