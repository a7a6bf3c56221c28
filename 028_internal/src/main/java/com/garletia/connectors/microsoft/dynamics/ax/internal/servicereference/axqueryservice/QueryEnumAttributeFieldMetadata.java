package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryEnumAttributeFieldMetadata complex type.
 * 
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="QueryEnumAttributeFieldMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryFieldMetadata"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="EnumFieldName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryEnumAttributeFieldMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "enumFieldName"
})
@XmlSeeAlso({
    // JAXB needs these subclasses listed here to map their xsi:type names. Both add no elements,
    // so the type name is the only thing that tells them apart.
    QueryEnumSymbolFieldMetadata.class,
    QueryEnumLabelFieldMetadata.class
})
public class QueryEnumAttributeFieldMetadata extends QueryFieldMetadata implements Serializable
{

  // Keep this serialVersionUID stable so that Java-serialized instances remain compatible.
  private final static long serialVersionUID = 1L;
  // With nillable=true, null is written as a nil EnumFieldName element. It is the only element
  // this type adds, and it comes after the elements inherited from QueryFieldMetadata.
  @XmlElement(name = "EnumFieldName", nillable = true)
  protected String enumFieldName;

  /**
   * Obtient la valeur de la propriété enumFieldName.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEnumFieldName()
  {
    // Returns null when EnumFieldName was absent or nil.
    return enumFieldName;
  }

  /**
   * Définit la valeur de la propriété enumFieldName.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setEnumFieldName(String value)
  {
    // The value is stored unchecked, and null is marshalled as xsi:nil.
    this.enumFieldName = value;
  }

}
