package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper holding the version information result. The name and namespace must
 * match the service reply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getServicesVersionInformationResult" })
@XmlRootElement(name = "GetServicesVersionInformationResponse", namespace = "http://tempuri.org/")
public class GetServicesVersionInformationResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	// Because the element is nillable, callers must handle a null result.
	@XmlElement(name = "GetServicesVersionInformationResult", namespace = "http://tempuri.org/", nillable = true)
	protected VersionInformation getServicesVersionInformationResult;

	/**
	 * Gets the value of the getServicesVersionInformationResult property.
	 * 
	 * @return possible object is {@link VersionInformation }
	 * 
	 */
	public VersionInformation getGetServicesVersionInformationResult() {
		return getServicesVersionInformationResult;
	}

	/**
	 * Sets the value of the getServicesVersionInformationResult property.
	 * 
	 * @param value allowed object is {@link VersionInformation }
	 * 
	 */
	public void setGetServicesVersionInformationResult(VersionInformation value) {
		this.getServicesVersionInformationResult = value;
	}

}
