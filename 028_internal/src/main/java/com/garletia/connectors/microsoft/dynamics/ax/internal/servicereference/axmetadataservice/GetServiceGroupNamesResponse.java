package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for the service group names call. The result element name is
 * capitalised differently from the Java field, so the explicit name in the element annotation is
 * required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getServiceGroupNamesResult" })
@XmlRootElement(name = "GetServiceGroupNamesResponse", namespace = "http://tempuri.org/")
public class GetServiceGroupNamesResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Because the element is nillable, the service may send an explicit nil, which leaves this
	// field null.
	@XmlElement(name = "GetServiceGroupNamesResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfstring getServiceGroupNamesResult;

	/**
	 * Gets the value of the getServiceGroupNamesResult property.
	 * 
	 * @return possible object is {@link ArrayOfstring }
	 * 
	 */
	public ArrayOfstring getGetServiceGroupNamesResult() {
		return getServiceGroupNamesResult;
	}

	/**
	 * Sets the value of the getServiceGroupNamesResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfstring }
	 * 
	 */
	public void setGetServiceGroupNamesResult(ArrayOfstring value) {
		this.getServiceGroupNamesResult = value;
	}

}
