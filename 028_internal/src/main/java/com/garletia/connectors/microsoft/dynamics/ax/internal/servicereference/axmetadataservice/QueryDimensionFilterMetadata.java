package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryDimensionFilterMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionFilterMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryFilterMetadata">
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
@XmlType(name = "QueryDimensionFilterMetadata", propOrder = { "dimensionFieldName" })
@XmlSeeAlso({ QueryDimensionAttributeFilterMetadata.class, QueryDimensionDenormalizedFilterMetadata.class })
public class QueryDimensionFilterMetadata extends QueryFilterMetadata implements Serializable {

	// This class is serialized with the same fixed serialVersionUID of 1 as its parent
	// QueryFilterMetadata. A change to the fields of either class is not detected when reading old
	// streams.
	private final static long serialVersionUID = 1L;
	// This element is written after the four parent elements, because propOrder only orders this
	// class's own fields and the base type's sequence comes first.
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
		// The result is null if the element was absent or nil on the wire.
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
		// Null is accepted here and is sent as a nil element, not left out.
		this.dimensionFieldName = value;
	}

}
