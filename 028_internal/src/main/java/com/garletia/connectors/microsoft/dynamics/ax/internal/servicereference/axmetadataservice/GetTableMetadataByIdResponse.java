package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for metadata looked up by table id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getTableMetadataByIdResult" })
@XmlRootElement(name = "GetTableMetadataByIdResponse", namespace = "http://tempuri.org/")
public class GetTableMetadataByIdResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Because the element is nillable, callers must check for null before reading the array.
	@XmlElement(name = "GetTableMetadataByIdResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfTableMetadata getTableMetadataByIdResult;

	/**
	 * Gets the value of the getTableMetadataByIdResult property.
	 * 
	 * @return possible object is {@link ArrayOfTableMetadata }
	 * 
	 */
	public ArrayOfTableMetadata getGetTableMetadataByIdResult() {
		return getTableMetadataByIdResult;
	}

	/**
	 * Sets the value of the getTableMetadataByIdResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfTableMetadata }
	 * 
	 */
	public void setGetTableMetadataByIdResult(ArrayOfTableMetadata value) {
		this.getTableMetadataByIdResult = value;
	}

}
