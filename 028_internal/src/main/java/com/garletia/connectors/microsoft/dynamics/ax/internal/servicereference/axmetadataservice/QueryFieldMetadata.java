package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryFieldMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}MetadataBase">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFieldMetadata")
@XmlSeeAlso({ QueryDimensionFieldMetadata.class, QueryEnumAttributeFieldMetadata.class, QueryDataFieldMetadataBase.class,
		QueryCalculatedFieldMetadata.class })
public class QueryFieldMetadata extends MetadataBase implements Serializable{

	// This class holds no fields of its own. Its XmlSeeAlso list is what lets JAXB bind the
	// subclasses when an xsi:type names them; a subclass removed from that list will not unmarshal
	// as its own type.
	private final static long serialVersionUID = 1L;

}
