package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Query data GroupBy metadata base.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataGroupByMetadataBase", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = { "fieldId",
		"fieldName" })
@XmlSeeAlso({ QueryDataGroupByMetadata.class, QueryArrayFieldGroupByMetadata.class })
public class QueryDataGroupByMetadataBase extends QueryGroupByMetadata implements Serializable {

	// The shared group-by fields live here, and the propOrder list fixes FieldId before FieldName.
	private static final long serialVersionUID = 1L;
	// Without nillable, a null id is left out of the output, while a null name is written as nil.
	@XmlElement(name = "FieldId")
	protected Integer fieldId;
	@XmlElement(name = "FieldName", nillable = true)
	protected String fieldName;

	/**
	 * Gets the value of the fieldId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getFieldId() {
		return fieldId;
	}

	/**
	 * Sets the value of the fieldId property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setFieldId(Integer value) {
		this.fieldId = value;
	}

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
