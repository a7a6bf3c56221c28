package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryEnumLabelFieldMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryEnumLabelFieldMetadata">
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
@XmlType(name = "QueryEnumLabelFieldMetadata")
public class QueryEnumLabelFieldMetadata extends QueryEnumAttributeFieldMetadata
    implements Serializable
{

    /**
     * This class adds no fields, so it serializes exactly like its parent. Only the xsi:type on
     * the wire tells it apart from a QueryEnumSymbolFieldMetadata.
     */
    private final static long serialVersionUID = 1L;

}
