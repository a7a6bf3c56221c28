package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryDimensionFieldMetadata complex type.
 *
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 *
 * <pre>
 * &lt;complexType name="QueryDimensionFieldMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryFieldMetadata"&gt;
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
@XmlType(name = "QueryDimensionFieldMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "dimensionFieldName"
})
@XmlSeeAlso({
    // JAXB learns about these subclasses only through this list, so an xsi:type naming any one of
    // them can be unmarshalled into the right class. If a subclass is removed from the list,
    // elements of that type unmarshal as the base class and lose their extra fields.
    QueryDimensionAccountStructureDescriptionFieldMetadata.class,
    QueryDimensionDenormalizedFieldMetadata.class,
    QueryDimensionAccountStructureFieldMetadata.class,
    QueryDimensionAttributeFieldMetadata.class,
    QueryDimensionAttributeValueDescriptionFieldMetadata.class
})
public class QueryDimensionFieldMetadata extends QueryFieldMetadata implements Serializable
{

  // Keep this serialVersionUID stable so that Java-serialized instances remain compatible.
  private final static long serialVersionUID = 1L;
  // With nillable=true, null is written as an explicit nil DimensionFieldName element. In the XML
  // it is placed after every element inherited from QueryFieldMetadata and before any element a
  // subclass adds.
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
    // The value is stored unchecked, and null is emitted as xsi:nil.
    this.dimensionFieldName = value;
  }

}
