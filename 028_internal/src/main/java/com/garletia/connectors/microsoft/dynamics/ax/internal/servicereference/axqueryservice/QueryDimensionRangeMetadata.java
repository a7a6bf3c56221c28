package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionRangeMetadata complex type.
 *
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 *
 * <pre>
 * &lt;complexType name="QueryDimensionRangeMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryRangeMetadata"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DimensionFieldName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionRangeMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "dimensionFieldName"
})
@XmlSeeAlso({
    // Registering these subclasses lets JAXB resolve their xsi:type on input. If one is omitted,
    // its AttributeName is lost when read.
    QueryDimensionAttributeRangeMetadata.class,
    QueryDimensionDenormalizedRangeMetadata.class
})
public class QueryDimensionRangeMetadata extends QueryRangeMetadata implements Serializable
{

  // Keep this serialVersionUID stable so that Java-serialized instances remain compatible.
  private final static long serialVersionUID = 1L;
  // With nillable=true, null produces a nil element. The element follows the inherited elements in
  // the sequence.
  @XmlElement(name = "DimensionFieldName", nillable = true)
  protected String dimensionFieldName;

  /**
   * Obtient la valeur de la propriété dimensionFieldName.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDimensionFieldName()
  {
    // Returns null when DimensionFieldName was absent or nil.
    return dimensionFieldName;
  }

  /**
   * Définit la valeur de la propriété dimensionFieldName.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setDimensionFieldName(String value)
  {
    // The value is stored unchecked, and null is written as xsi:nil.
    this.dimensionFieldName = value;
  }

}
