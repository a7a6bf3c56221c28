package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for metadata looked up by service name. The result element name and
 * namespace must match the service contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getServiceMetadataByNameResult" })
@XmlRootElement(name = "GetServiceMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetServiceMetadataByNameResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Because the element is nillable, a null value may arrive as an explicit nil, so callers must
	// check for null.
	@XmlElement(name = "GetServiceMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfServiceMetadata getServiceMetadataByNameResult;

	/**
	 * Gets the value of the getServiceMetadataByNameResult property.
	 * 
	 * @return possible object is {@link ArrayOfServiceMetadata }
	 * 
	 */
	public ArrayOfServiceMetadata getGetServiceMetadataByNameResult() {
		return getServiceMetadataByNameResult;
	}

	/**
	 * Sets the value of the getServiceMetadataByNameResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfServiceMetadata }
	 * 
	 */
	public void setGetServiceMetadataByNameResult(ArrayOfServiceMetadata value) {
		this.getServiceMetadataByNameResult = value;
	}

}
