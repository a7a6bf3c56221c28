package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper carrying the type discriminator values, sent as a long array. The
 * propOrder fixes the single child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "typeDiscriminatorValues" })
@XmlRootElement(name = "GetTableMetadataByTypeDiscriminatorValue", namespace = "http://tempuri.org/")
public class GetTableMetadataByTypeDiscriminatorValue implements Serializable {

	private static final long serialVersionUID = 1L;

	// The element name comes from the field, typeDiscriminatorValues, so it must not be renamed
	// without changing the contract. A null value is sent as nil.
	@XmlElement(namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOflong typeDiscriminatorValues;

	/**
	 * Gets the value of the typeDiscriminatorValues property.
	 * 
	 * @return possible object is {@link ArrayOflong }
	 * 
	 */
	public ArrayOflong getTypeDiscriminatorValues() {
		return typeDiscriminatorValues;
	}

	/**
	 * Sets the value of the typeDiscriminatorValues property.
	 * 
	 * @param value allowed object is {@link ArrayOflong }
	 * 
	 */
	public void setTypeDiscriminatorValues(ArrayOflong value) {
		this.typeDiscriminatorValues = value;
	}

}
