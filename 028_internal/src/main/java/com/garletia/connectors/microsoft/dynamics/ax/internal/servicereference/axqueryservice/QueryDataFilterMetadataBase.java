package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Query data filter metadata base.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataFilterMetadataBase", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = { "fieldName" })
@XmlSeeAlso({ QueryArrayFieldFilterMetadata.class, QueryDataFilterMetadata.class })
public class QueryDataFilterMetadataBase extends QueryFilterMetadata implements Serializable {

	// The base carries the single FieldName element for both filter subtypes listed in XmlSeeAlso.
	private static final long serialVersionUID = 1L;
	// The nillable flag makes a null name go out as xsi:nil instead of being left out.
	@XmlElement(name = "FieldName", nillable = true)
	protected String fieldName;

	/**
	 * Gets the value of the fieldName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * Sets the value of the fieldName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFieldName(String value) {
		this.fieldName = value;
	}

}
