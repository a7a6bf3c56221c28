package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionAttributeOrderByMetadata complex type.
 * 
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionAttributeOrderByMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryDimensionOrderByMetadata"&gt;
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
@XmlType(name = "QueryDimensionAttributeOrderByMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "attributeName"
})
public class QueryDimensionAttributeOrderByMetadata extends QueryDimensionOrderByMetadata implements Serializable
{

  // The serialVersionUID must stay fixed, or previously serialized instances stop deserializing.
  private final static long serialVersionUID = 1L;
  // With nillable=true, null is written as xsi:nil instead of being dropped. In the XML this
  // element follows the inherited DimensionFieldName element.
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
    // Returns null when the AttributeName element was absent or nil.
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
    // The value is stored unchecked. Null is marshalled as a nil element.
    this.attributeName = value;
  }

}
