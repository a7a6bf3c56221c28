package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper carrying a single version id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "versionId" })
@XmlRootElement(name = "GetServicesVersionInformation", namespace = "http://tempuri.org/")
public class GetServicesVersionInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	// Unlike its siblings, this element is not nillable, so a null value is left out of the
	// message rather than sent as nil. The element name comes from the field name.
	@XmlElement(namespace = "http://tempuri.org/")
	protected Guid versionId;

	/**
	 * Gets the value of the versionId property.
	 * 
	 * @return possible object is {@link Guid }
	 * 
	 */
	public Guid getVersionId() {
		return versionId;
	}

	/**
	 * Sets the value of the versionId property.
	 * 
	 * @param value allowed object is {@link Guid }
	 * 
	 */
	public void setVersionId(Guid value) {
		this.versionId = value;
	}

}
