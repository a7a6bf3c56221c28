/*
 * Holds the reply to a GetTableMetadataByTypeDiscriminatorValue request, which sends an
 * ArrayOflong of discriminator values. JAXB unmarshals the response root element and puts its
 * single result child into one field, which callers read through the getter.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getTableMetadataByTypeDiscriminatorValueResult" })
@XmlRootElement(name = "GetTableMetadataByTypeDiscriminatorValueResponse", namespace = "http://tempuri.org/")
public class GetTableMetadataByTypeDiscriminatorValueResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	// Because the element is nillable, a null value is marshalled as an explicit nil element
	// rather than dropped, and a nil element unmarshals to null, so callers must check the
	// getter's result.
	@XmlElement(name = "GetTableMetadataByTypeDiscriminatorValueResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfTableMetadata getTableMetadataByTypeDiscriminatorValueResult;

	/**
	 * Gets the value of the getTableMetadataByTypeDiscriminatorValueResult property.
	 * 
	 * @return possible object is {@link ArrayOfTableMetadata }
	 * 
	 */
	public ArrayOfTableMetadata getGetTableMetadataByTypeDiscriminatorValueResult() {
		return getTableMetadataByTypeDiscriminatorValueResult;
	}

	/**
	 * Sets the value of the getTableMetadataByTypeDiscriminatorValueResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfTableMetadata }
	 * 
	 */
	public void setGetTableMetadataByTypeDiscriminatorValueResult(ArrayOfTableMetadata value) {
		this.getTableMetadataByTypeDiscriminatorValueResult = value;
	}

}
