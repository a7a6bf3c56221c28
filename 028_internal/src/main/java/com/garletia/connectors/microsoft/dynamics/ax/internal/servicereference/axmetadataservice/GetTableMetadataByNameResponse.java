package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for metadata looked up by table name. The root name must match the
 * service reply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getTableMetadataByNameResult" })
@XmlRootElement(name = "GetTableMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetTableMetadataByNameResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Because the element is nillable, the result may be null.
	@XmlElement(name = "GetTableMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfTableMetadata getTableMetadataByNameResult;

	/**
	 * Gets the value of the getTableMetadataByNameResult property.
	 * 
	 * @return possible object is {@link ArrayOfTableMetadata }
	 * 
	 */
	public ArrayOfTableMetadata getGetTableMetadataByNameResult() {
		return getTableMetadataByNameResult;
	}

	/**
	 * Sets the value of the getTableMetadataByNameResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfTableMetadata }
	 * 
	 */
	public void setGetTableMetadataByNameResult(ArrayOfTableMetadata value) {
		this.getTableMetadataByNameResult = value;
	}

}
