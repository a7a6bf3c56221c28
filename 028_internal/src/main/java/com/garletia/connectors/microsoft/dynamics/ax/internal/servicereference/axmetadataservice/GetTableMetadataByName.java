package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper carrying the table names to look up.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tableNames" })
@XmlRootElement(name = "GetTableMetadataByName", namespace = "http://tempuri.org/")
public class GetTableMetadataByName implements Serializable {

	private static final long serialVersionUID = 1L;

	// The element name comes from the field name, so renaming tableNames changes the XML. A null
	// value is sent as nil.
	@XmlElement(namespace = "http://tempuri.org/", nillable = true)
	protected ArrayOfstring tableNames;

	/**
	 * Gets the value of the tableNames property.
	 * 
	 * @return possible object is {@link ArrayOfstring }
	 * 
	 */
	public ArrayOfstring getTableNames() {
		return tableNames;
	}

	/**
	 * Sets the value of the tableNames property.
	 * 
	 * @param value allowed object is {@link ArrayOfstring }
	 * 
	 */
	public void setTableNames(ArrayOfstring value) {
		this.tableNames = value;
	}

}
