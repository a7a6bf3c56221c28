package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryEnumSymbolFieldMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryEnumSymbolFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}QueryEnumAttributeFieldMetadata">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryEnumSymbolFieldMetadata")
public class QueryEnumSymbolFieldMetadata extends QueryEnumAttributeFieldMetadata
    implements Serializable
{

    /**
     * This class adds no fields. It can be told apart from QueryEnumLabelFieldMetadata only by its
     * runtime class or its xsi:type name.
     */
    private final static long serialVersionUID = 1L;

}
