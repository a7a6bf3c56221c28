package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper carrying the web control names to look up.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "webControlNames" })
@XmlRootElement(name = "GetWebControlMetadataByName", namespace = "http://tempuri.org/")
public class GetWebControlMetadataByName implements Serializable {

	private static final long serialVersionUID = 1L;

	// The element name comes from the field, webControlNames, so renaming the field changes the
	// XML. A null value is sent as an explicit nil.
	@XmlElement(namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfstring webControlNames;

	/**
	 * Gets the value of the webControlNames property.
	 * 
	 * @return possible object is {@link ArrayOfstring }
	 * 
	 */
	public ArrayOfstring getWebControlNames() {
		return webControlNames;
	}

	/**
	 * Sets the value of the webControlNames property.
	 * 
	 * @param value allowed object is {@link ArrayOfstring }
	 * 
	 */
	public void setWebControlNames(ArrayOfstring value) {
		this.webControlNames = value;
	}

}
