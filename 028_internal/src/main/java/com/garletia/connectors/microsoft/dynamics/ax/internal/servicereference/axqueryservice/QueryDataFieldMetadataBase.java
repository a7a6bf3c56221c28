package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Query data field metadata base.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataFieldMetadataBase", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = { "fieldId",
		"fieldName", "selectionField", "tableId", "tableName" })
@XmlSeeAlso({ QueryArrayFieldMetadata.class, QueryDataFieldMetadata.class })
public class QueryDataFieldMetadataBase extends QueryFieldMetadata implements Serializable {

	// The base holds the shared fields, and the XmlSeeAlso listing lets JAXB bind both subclasses
	// when only the base is referenced.
	private static final long serialVersionUID = 1L;
	// All five fields use wrapper types, so an absent element stays null rather than turning into
	// zero or false.
	@XmlElement(name = "FieldId")
	protected Integer fieldId;
	// With nillable set, a null name is written as an element carrying xsi:nil="true" and is not
	// left out.
	@XmlElement(name = "FieldName", nillable = true)
	protected String fieldName;
	// This element has no nillable flag, so a null value is left out of the output entirely.
	@XmlElement(name = "SelectionField")
	protected SelectionField selectionField;
	@XmlElement(name = "TableId")
	protected Integer tableId;
	// The propOrder list fixes these five elements as FieldId, FieldName, SelectionField, TableId
	// and TableName, so renaming a field means updating that list too.
	@XmlElement(name = "TableName", nillable = true)
	protected String tableName;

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

	/**
	 * Gets the value of the selectionField property.
	 * 
	 * @return possible object is {@link SelectionField }
	 * 
	 */
	public SelectionField getSelectionField() {
		return selectionField;
	}

	/**
	 * Sets the value of the selectionField property.
	 * 
	 * @param value
	 *            allowed object is {@link SelectionField }
	 * 
	 */
	public void setSelectionField(SelectionField value) {
		this.selectionField = value;
	}

	/**
	 * Gets the value of the tableId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTableId() {
		return tableId;
	}

	/**
	 * Sets the value of the tableId property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTableId(Integer value) {
		this.tableId = value;
	}

	/**
	 * Gets the value of the tableName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Sets the value of the tableName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTableName(String value) {
		this.tableName = value;
	}

}
