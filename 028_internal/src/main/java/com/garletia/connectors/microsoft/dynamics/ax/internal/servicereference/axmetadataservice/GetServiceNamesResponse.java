package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for the service names list. The explicit element name differs in
 * case from the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getServiceNamesResult" })
@XmlRootElement(name = "GetServiceNamesResponse", namespace = "http://tempuri.org/")
public class GetServiceNamesResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Because the element is nillable, the result may be null even on success.
	@XmlElement(name = "GetServiceNamesResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfstring getServiceNamesResult;

	/**
	 * Gets the value of the getServiceNamesResult property.
	 * 
	 * @return possible object is {@link ArrayOfstring }
	 * 
	 */
	public ArrayOfstring getGetServiceNamesResult() {
		return getServiceNamesResult;
	}

	/**
	 * Sets the value of the getServiceNamesResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfstring }
	 * 
	 */
	public void setGetServiceNamesResult(ArrayOfstring value) {
		this.getServiceNamesResult = value;
	}

}
