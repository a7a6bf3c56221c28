package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryDimensionFieldMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryFieldMetadata">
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
@XmlType(name = "QueryDimensionFieldMetadata", propOrder = { "dimensionFieldName" })
@XmlSeeAlso({ QueryDimensionAccountStructureFieldMetadata.class, QueryDimensionAttributeFieldMetadata.class,
		QueryDimensionDenormalizedFieldMetadata.class, QueryDimensionAttributeValueDescriptionFieldMetadata.class,
		QueryDimensionAccountStructureDescriptionFieldMetadata.class })
public class QueryDimensionFieldMetadata extends QueryFieldMetadata implements Serializable {

	// The serialVersionUID is fixed at 1 and is shared by every class in this hierarchy. If the
	// serialized fields of any class change, this value must be raised, or old streams will
	// deserialize into the new shape without any error.
	private final static long serialVersionUID = 1L;
	// With nillable set, a null name is written as an element carrying xsi:nil="true" rather than
	// being left out. On reading, both an absent element and a nil element come back as null.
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
		// This returns null when the element was missing or nil, so callers must check before
		// using the value.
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
		// The value is stored exactly as given, with no checks. Null is accepted and will be
		// marshalled as nil.
		this.dimensionFieldName = value;
	}

}
