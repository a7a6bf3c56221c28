package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionAttributeRangeMetadata complex type.
 * 
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionAttributeRangeMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryDimensionRangeMetadata"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AttributeName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDimensionAttributeRangeMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "attributeName"
})
public class QueryDimensionAttributeRangeMetadata extends QueryDimensionRangeMetadata implements Serializable
{

  // Keep this serialVersionUID stable so that Java-serialized instances remain compatible.
  private final static long serialVersionUID = 1L;
  // With nillable=true, a null value produces a nil AttributeName element. It follows the
  // inherited DimensionFieldName element in the sequence.
  @XmlElement(name = "AttributeName", nillable = true)
  protected String attributeName;

  /**
   * Obtient la valeur de la propriété attributeName.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAttributeName()
  {
    // Returns null when AttributeName was missing or nil in the payload.
    return attributeName;
  }

  /**
   * Définit la valeur de la propriété attributeName.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setAttributeName(String value)
  {
    // The value is assigned without validation. Null is emitted as xsi:nil.
    this.attributeName = value;
  }

}
