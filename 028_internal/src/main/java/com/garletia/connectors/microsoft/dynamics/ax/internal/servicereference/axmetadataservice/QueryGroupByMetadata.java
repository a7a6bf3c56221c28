package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para QueryGroupByMetadata complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="QueryGroupByMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/dynamics/2008/01/services}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="DataSourceName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryGroupByMetadata", propOrder = { "dataSourceName" })
@XmlSeeAlso({ QueryDataGroupByMetadataBase.class })
public class QueryGroupByMetadata extends MetadataBase implements Serializable{

	// The version id is fixed at 1 and shared with the QueryDataGroupByMetadataBase subclasses.
	private final static long serialVersionUID = 1L;
	// Because nillable is set, a null name is marshalled as nil instead of being omitted.
	@XmlElement(name = "DataSourceName", nillable = true)
	protected String dataSourceName;

	/**
	 * Obtiene el valor de la propiedad dataSourceName.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDataSourceName() {
		// The result is null if the element was missing or nil.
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
		// The value is stored unchecked, and null becomes nil.
		this.dataSourceName = value;
	}

}
