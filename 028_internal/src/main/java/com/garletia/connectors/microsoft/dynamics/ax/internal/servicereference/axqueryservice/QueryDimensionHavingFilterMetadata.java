package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionHavingFilterMetadata complex type.
 * 
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="QueryDimensionHavingFilterMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryHavingFilterMetadata"&gt;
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
@XmlType(name = "QueryDimensionHavingFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "dimensionFieldName"
})
@XmlSeeAlso({
    // Listing these subclasses lets JAXB map their xsi:type names on unmarshalling. Any type left
    // out of the list would be read as this base class.
    QueryDimensionDenormalizedHavingFilterMetadata.class,
    QueryDimensionAttributeHavingFilterMetadata.class
})
public class QueryDimensionHavingFilterMetadata extends QueryHavingFilterMetadata implements Serializable
{

  // Keep this serialVersionUID stable so that Java-serialized instances remain compatible.
  private final static long serialVersionUID = 1L;
  // With nillable=true, null is written as an explicit nil element. It comes after the inherited
  // elements and before a subclass's AttributeName.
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
    // The value is assigned unchecked, and null becomes a nil element.
    this.dimensionFieldName = value;
  }

}
