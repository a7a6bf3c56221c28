package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionAttributeHavingFilterMetadata complex type.
 *
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 *
 * <pre>
 * &lt;complexType name="QueryDimensionAttributeHavingFilterMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryDimensionHavingFilterMetadata"&gt;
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
@XmlType(name = "QueryDimensionAttributeHavingFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "attributeName"
})
public class QueryDimensionAttributeHavingFilterMetadata extends QueryDimensionHavingFilterMetadata implements Serializable
{

  // The serialVersionUID must stay fixed for Java-serialized instances to remain readable.
  private final static long serialVersionUID = 1L;
  // With nillable=true, a null value is marshalled as an explicit nil AttributeName element. It is
  // placed after the DimensionFieldName element inherited from QueryDimensionHavingFilterMetadata,
  // because subclass elements follow base ones.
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
    // The value is stored unchecked. Null becomes a nil element on output.
    this.attributeName = value;
  }

}
