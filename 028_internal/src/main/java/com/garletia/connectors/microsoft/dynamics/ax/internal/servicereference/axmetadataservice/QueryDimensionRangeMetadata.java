package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryDimensionRangeMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionRangeMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryRangeMetadata">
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
@XmlType(name = "QueryDimensionRangeMetadata", propOrder = { "dimensionFieldName" })
@XmlSeeAlso({ QueryDimensionDenormalizedRangeMetadata.class, QueryDimensionAttributeRangeMetadata.class })
public class QueryDimensionRangeMetadata extends QueryRangeMetadata
    implements Serializable
{

    // The version id of 1 is fixed. Update it together with any change to the serialized fields
    // here or in QueryRangeMetadata.
    private final static long serialVersionUID = 1L;
    // This element follows all of the parent QueryRangeMetadata's elements in the XML, because the
    // base sequence is emitted first.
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
        // The result is null when the element was absent or nil.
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
        // The value is stored as given, and null is written as nil.
        this.dimensionFieldName = value;
    }

}
