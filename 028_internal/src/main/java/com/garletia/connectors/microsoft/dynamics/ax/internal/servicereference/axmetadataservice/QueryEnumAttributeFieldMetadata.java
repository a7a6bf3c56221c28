package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryEnumAttributeFieldMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryEnumAttributeFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryFieldMetadata">
 *       &lt;sequence>
 *         &lt;element name="EnumFieldName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryEnumAttributeFieldMetadata", propOrder = { "enumFieldName" })
@XmlSeeAlso({ QueryEnumLabelFieldMetadata.class, QueryEnumSymbolFieldMetadata.class })
public class QueryEnumAttributeFieldMetadata extends QueryFieldMetadata
    implements Serializable
{

    // The subclasses QueryEnumLabelFieldMetadata and QueryEnumSymbolFieldMetadata also use id 1.
    // Bump the ids if enumFieldName's type or the field set changes.
    private final static long serialVersionUID = 1L;
    // The element name must stay "EnumFieldName". Renaming the Java field is harmless, but
    // changing this name breaks the mapping to the schema.
    @XmlElement(name = "EnumFieldName", nillable = true)
    protected String enumFieldName;

    /**
     * Obtiene el valor de la propiedad enumFieldName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnumFieldName() {
        // The result is null if the element was missing or nil.
        return enumFieldName;
    }

    /**
     * Define el valor de la propiedad enumFieldName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnumFieldName(String value) {
        // Null is accepted and produces a nil element.
        this.enumFieldName = value;
    }

}
