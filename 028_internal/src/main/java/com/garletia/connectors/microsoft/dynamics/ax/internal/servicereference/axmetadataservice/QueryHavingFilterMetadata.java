package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryHavingFilterMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryHavingFilterMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="AggregateFunction" type="{http://schemas.microsoft.com/dynamics/2008/01/services}AggregateFunction" minOccurs="0"/>
 *         &lt;element name="DataSourceName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://schemas.microsoft.com/dynamics/2008/01/services}RangeStatus" minOccurs="0"/>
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
@XmlType(name = "QueryHavingFilterMetadata", propOrder = { "aggregateFunction", "dataSourceName", "status", "value" })
@XmlSeeAlso({ QueryDataHavingFilterMetadataBase.class, QueryDimensionHavingFilterMetadata.class })
public class QueryHavingFilterMetadata extends MetadataBase implements Serializable{

	// The version id is fixed at 1 and shared with the subclasses listed in XmlSeeAlso.
	private final static long serialVersionUID = 1L;
	// propOrder puts AggregateFunction first, followed by DataSourceName, Status and Value. The
	// schema's sequence depends on this order.
	@XmlElement(name = "AggregateFunction")
	protected AggregateFunction aggregateFunction;
	@XmlElement(name = "DataSourceName", nillable = true)
	protected String dataSourceName;
	// Status is not nillable, so null means the element is omitted.
	@XmlElement(name = "Status")
	protected RangeStatus status;
	// Value is nillable, so null is sent as an explicit nil element.
	@XmlElement(name = "Value", nillable = true)
	protected String value;

	/**
	 * Obtiene el valor de la propiedad aggregateFunction.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AggregateFunction }
	 *     
	 */
	public AggregateFunction getAggregateFunction() {
		// The result is null when the element was not present.
		return aggregateFunction;
	}

	/**
	 * Define el valor de la propiedad aggregateFunction.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AggregateFunction }
	 *     
	 */
	public void setAggregateFunction(AggregateFunction value) {
		this.aggregateFunction = value;
	}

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
	 * Obtiene el valor de la propiedad value.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getValue() {
		// The result is null for both a missing and a nil element.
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
