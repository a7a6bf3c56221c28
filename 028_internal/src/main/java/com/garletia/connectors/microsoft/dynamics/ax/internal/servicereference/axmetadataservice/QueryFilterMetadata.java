package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryFilterMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryFilterMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="DataSourceName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://schemas.microsoft.com/dynamics/2008/01/services}RangeStatus" minOccurs="0"/>
 *         &lt;element name="Type" type="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryRangeType" minOccurs="0"/>
 *         &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFilterMetadata", propOrder = { "dataSourceName", "status", "type", "value" })
@XmlSeeAlso({ QueryDataFilterMetadataBase.class, QueryDimensionFilterMetadata.class })
public class QueryFilterMetadata extends MetadataBase implements Serializable{

	// The version id of 1 is shared by all filter subclasses. Changing the fields of this base
	// class affects every one of them.
	private final static long serialVersionUID = 1L;
	// propOrder fixes the element sequence as DataSourceName, Status, Type, Value. Reordering the
	// fields does not change the XML, but editing propOrder does.
	@XmlElement(name = "DataSourceName", nillable = true)
	protected String dataSourceName;
	// Status is not nillable, so a null status is simply left out of the XML rather than sent as
	// nil.
	@XmlElement(name = "Status")
	protected RangeStatus status;
	// Type is not nillable either, so a null value makes the element absent.
	@XmlElement(name = "Type")
	protected QueryRangeType type;
	// Unlike Status and Type, a null Value is sent as an explicit nil element.
	@XmlElement(name = "Value", nillable = true)
	protected String value;

	/**
	 * Obtiene el valor de la propiedad dataSourceName.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDataSourceName() {
		return dataSourceName;
	}

	/**
	 * Define el valor de la propiedad dataSourceName.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDataSourceName(String value) {
		this.dataSourceName = value;
	}

	/**
	 * Obtiene el valor de la propiedad status.
	 * 
	 * @return
	 *     possible object is
	 *     {@link RangeStatus }
	 *     
	 */
	public RangeStatus getStatus() {
		// The result is null when the element was absent.
		return status;
	}

	/**
	 * Define el valor de la propiedad status.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link RangeStatus }
	 *     
	 */
	public void setStatus(RangeStatus value) {
		this.status = value;
	}

	/**
	 * Obtiene el valor de la propiedad type.
	 * 
	 * @return
	 *     possible object is
	 *     {@link QueryRangeType }
	 *     
	 */
	public QueryRangeType getType() {
		// The result is null when the element was absent, because this type has no default.
		return type;
	}

	/**
	 * Define el valor de la propiedad type.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link QueryRangeType }
	 *     
	 */
	public void setType(QueryRangeType value) {
		this.type = value;
	}

	/**
	 * Obtiene el valor de la propiedad value.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getValue() {
		// The result is null for both an absent element and a nil element.
		return value;
	}

	/**
	 * Define el valor de la propiedad value.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
