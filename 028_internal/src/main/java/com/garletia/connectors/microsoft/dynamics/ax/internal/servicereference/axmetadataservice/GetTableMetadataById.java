package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper carrying the table ids to look up.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tableIds" })
@XmlRootElement(name = "GetTableMetadataById", namespace = "http://tempuri.org/")
public class GetTableMetadataById implements Serializable {

	private static final long serialVersionUID = 1L;

	// The element name comes from the field, tableIds. Because it is nillable, a null value is
	// sent as an explicit nil.
	@XmlElement(namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfint tableIds;

	/**
	 * Gets the value of the tableIds property.
	 * 
	 * @return possible object is {@link ArrayOfint }
	 * 
	 */
	public ArrayOfint getTableIds() {
		return tableIds;
	}

	/**
	 * Sets the value of the tableIds property.
	 * 
	 * @param value allowed object is {@link ArrayOfint }
	 * 
	 */
	public void setTableIds(ArrayOfint value) {
		this.tableIds = value;
	}

}
