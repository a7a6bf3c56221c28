package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionAttributeFilterMetadata complex type.
 *
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 *
 * <pre>
 * &lt;complexType name="QueryDimensionAttributeFilterMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryDimensionFilterMetadata"&gt;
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
@XmlType(name = "QueryDimensionAttributeFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "attributeName"
})
public class QueryDimensionAttributeFilterMetadata extends QueryDimensionFilterMetadata implements Serializable
{

  // Bumping this value makes Java-serialized instances written before the change fail to
  // deserialize, because the serialVersionUID no longer matches.
  private final static long serialVersionUID = 1L;
  // The element is mapped with nillable=true, so a null attributeName is written as an
  // AttributeName element with xsi:nil="true" rather than being dropped. That matches
  // minOccurs="0" in the schema, and readers must accept null.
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
    // Returns null when the element was absent or nil in the payload.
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
    // No check is done here, so null or an empty string is stored as given and marshalled as-is.
    this.attributeName = value;
  }

}
