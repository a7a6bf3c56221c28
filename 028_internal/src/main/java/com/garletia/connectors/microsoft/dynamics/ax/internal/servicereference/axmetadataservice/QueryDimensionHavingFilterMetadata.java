package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryDimensionHavingFilterMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionHavingFilterMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryHavingFilterMetadata">
 *       &lt;sequence>
 *         &lt;element name="DimensionFieldName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionHavingFilterMetadata", propOrder = { "dimensionFieldName" })
@XmlSeeAlso({ QueryDimensionDenormalizedHavingFilterMetadata.class, QueryDimensionAttributeHavingFilterMetadata.class })
public class QueryDimensionHavingFilterMetadata extends QueryHavingFilterMetadata implements Serializable {

	// The version id stays at 1, like the rest of the hierarchy. Raise it if the serialized fields
	// of this class or QueryHavingFilterMetadata change.
	private final static long serialVersionUID = 1L;
	// This element is marshalled after AggregateFunction, DataSourceName, Status and Value from
	// the parent, because the base sequence always comes first.
	@XmlElement(name = "DimensionFieldName", nillable = true)
	protected String dimensionFieldName;

	/**
	 * Obtiene el valor de la propiedad dimensionFieldName.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDimensionFieldName() {
		// The result is null when the element was missing or nil.
		return dimensionFieldName;
	}

	/**
	 * Define el valor de la propiedad dimensionFieldName.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDimensionFieldName(String value) {
		// No validation is done, and null is written as xsi:nil.
		this.dimensionFieldName = value;
	}

}
