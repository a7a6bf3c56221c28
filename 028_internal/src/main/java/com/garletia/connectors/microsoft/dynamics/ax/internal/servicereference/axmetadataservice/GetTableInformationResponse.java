package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for table information. The explicit element name maps the
 * capitalised XML name onto the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getTableInformationResult" })
@XmlRootElement(name = "GetTableInformationResponse", namespace = "http://tempuri.org/")
public class GetTableInformationResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	// Because the element is nillable, a nil or missing result leaves this field null.
	@XmlElement(name = "GetTableInformationResult", namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfTableInformation getTableInformationResult;

	/**
	 * Gets the value of the getTableInformationResult property.
	 * 
	 * @return possible object is {@link ArrayOfTableInformation }
	 * 
	 */
	public ArrayOfTableInformation getGetTableInformationResult() {
		return getTableInformationResult;
	}

	/**
	 * Sets the value of the getTableInformationResult property.
	 * 
	 * @param value allowed object is {@link ArrayOfTableInformation }
	 * 
	 */
	public void setGetTableInformationResult(ArrayOfTableInformation value) {
		this.getTableInformationResult = value;
	}

}
