package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for QueryDataRangeMetadataBase complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="QueryDataRangeMetadataBase"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryRangeMetadata"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FieldId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="FieldName" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/&gt;
 *         &lt;element name="TableId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="TableName" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataRangeMetadataBase", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = { "fieldId",
		"fieldName", "tableId", "tableName" })
@XmlSeeAlso({ QueryDataRangeMetadata.class, QueryArrayFieldRangeMetadata.class })
public class QueryDataRangeMetadataBase extends QueryRangeMetadata implements Serializable {

	// The propOrder list must keep the schema sequence FieldId, FieldName, TableId, TableName; any
	// other order would produce XML that does not match the schema.
	private static final long serialVersionUID = 1L;
	// Every element has minOccurs 0, so each field may be null after unmarshalling.
	@XmlElement(name = "FieldId")
	protected Integer fieldId;
	// String elements are nillable, so null is written as xsi:nil; Integer elements are not, so
	// null is left out.
	@XmlElement(name = "FieldName", nillable = true)
	protected String fieldName;
	@XmlElement(name = "TableId")
	protected Integer tableId;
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
