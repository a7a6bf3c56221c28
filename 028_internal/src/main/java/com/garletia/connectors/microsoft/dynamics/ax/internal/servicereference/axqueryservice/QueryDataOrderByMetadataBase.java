package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for QueryDataOrderByMetadataBase complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="QueryDataOrderByMetadataBase"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryOrderByMetadata"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FieldId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="FieldName" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataOrderByMetadataBase", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = { "fieldId",
		"fieldName" })
@XmlSeeAlso({ QueryDataOrderByMetadata.class, QueryArrayFieldOrderByMetadata.class })
public class QueryDataOrderByMetadataBase extends QueryOrderByMetadata implements Serializable {

	// The propOrder list follows the schema sequence FieldId, FieldName, and both elements have
	// minOccurs 0, so either one may be null.
	private static final long serialVersionUID = 1L;
	// Integer rather than int keeps an absent FieldId apart from a real zero.
	@XmlElement(name = "FieldId")
	protected Integer fieldId;
	// Nillable here lines up with the serialization string type, so a null name goes out as an
	// explicit nil.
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
