package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for the table names list. The explicit element name maps the
 * capitalised XML name onto the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getTableNamesResult" })
@XmlRootElement(name = "GetTableNamesResponse", namespace = "http://tempuri.org/")
public class GetTableNamesResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Because the element is nillable, the result may be null even when the call succeeds.
	@XmlElement(name = "GetTableNamesResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfstring getTableNamesResult;

	/**
	 * Gets the value of the getTableNamesResult property.
	 * 
	 * @return possible object is {@link ArrayOfstring }
	 * 
	 */
	public ArrayOfstring getGetTableNamesResult() {
		return getTableNamesResult;
	}

	/**
	 * Sets the value of the getTableNamesResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfstring }
	 * 
	 */
	public void setGetTableNamesResult(ArrayOfstring value) {
		this.getTableNamesResult = value;
	}

}
