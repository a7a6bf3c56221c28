package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryDimensionOrderByMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionOrderByMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryOrderByMetadata">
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
@XmlType(name = "QueryDimensionOrderByMetadata", propOrder = { "dimensionFieldName" })
@XmlSeeAlso({ QueryDimensionDenormalizedOrderByMetadata.class, QueryDimensionAttributeOrderByMetadata.class })
public class QueryDimensionOrderByMetadata extends QueryOrderByMetadata implements Serializable {

	// The fixed version id of 1 is shared with QueryOrderByMetadata. Changing the fields without
	// bumping it will break serialized instances silently.
	private final static long serialVersionUID = 1L;
	// Because nillable is set, a null name is sent as a nil element instead of being dropped. The
	// service sees the two cases differently.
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
		// The result is null if the element was missing or nil.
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
		// The value is stored unchecked, and null becomes nil when marshalled.
		this.dimensionFieldName = value;
	}

}
