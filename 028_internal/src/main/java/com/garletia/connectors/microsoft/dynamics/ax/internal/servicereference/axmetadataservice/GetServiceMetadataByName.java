package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper carrying the service names to look up. The propOrder fixes the
 * element order in the SOAP body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "serviceNames" })
@XmlRootElement(name = "GetServiceMetadataByName", namespace = "http://tempuri.org/")
public class GetServiceMetadataByName implements Serializable {

	private static final long serialVersionUID = 1L;

	// No name is given here, so the element is named after the field, serviceNames. Renaming the
	// field would rename the XML element.
	@XmlElement(namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfstring serviceNames;

	/**
	 * Gets the value of the serviceNames property.
	 * 
	 * @return possible object is {@link ArrayOfstring }
	 * 
	 */
	public ArrayOfstring getServiceNames() {
		return serviceNames;
	}

	/**
	 * Sets the value of the serviceNames property.
	 * 
	 * @param value allowed object is {@link ArrayOfstring }
	 * 
	 */
	public void setServiceNames(ArrayOfstring value) {
		this.serviceNames = value;
	}

}
