package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour QueryFilterMetadata complex type.
 * 
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="QueryFilterMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}MetadataBase"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DataSourceName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Status" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}RangeStatus"/&gt;
 *         &lt;element name="Type" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryRangeType"/&gt;
 *         &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {

    "dataSourceName",
    "status",
    "type",
    "value"
})
@XmlSeeAlso({
    // Registering these subclasses lets JAXB resolve xsi:type values to the right filter class.
    // Without this list, their extra fields would be lost on input.
    QueryDataFilterMetadataBase.class,
    QueryDimensionFilterMetadata.class
})
public class QueryFilterMetadata extends MetadataBase implements Serializable
{

  // Keep this serialVersionUID stable so that Java-serialized instances remain compatible.
  private final static long serialVersionUID = 1L;
  // DataSourceName is optional and nillable, so null is written as an explicit nil element. The
  // propOrder fixes the element order as DataSourceName, Status, Type, Value, which matches the
  // schema sequence. Reordering either the list or the schema would produce XML the service may
  // reject.
  @XmlElement(name = "DataSourceName", nillable = true)
  protected String dataSourceName;
  // Status is required in the schema (it has no minOccurs="0") and is not nillable. A null status
  // is therefore simply left out on marshalling, which produces output the schema does not allow,
  // so callers should set it.
  @XmlElement(name = "Status")
  protected RangeStatus status;
  // Type is required by the schema and is not nillable. Left null, it is omitted, and the output
  // no longer matches the schema.
  @XmlElement(name = "Type")
  protected QueryRangeType type;
  // Value is optional and nillable, so null is sent as xsi:nil. It must stay last in the sequence,
  // after Type.
  @XmlElement(name = "Value", nillable = true)
  protected String value;

  /**
   * Obtient la valeur de la propriété dataSourceName.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDataSourceName()
  {
    // Returns null when DataSourceName was absent or nil.
    return dataSourceName;
  }

  /**
   * Définit la valeur de la propriété dataSourceName.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setDataSourceName(String value)
  {
    // The value is stored unchecked, and null is marshalled as a nil element.
    this.dataSourceName = value;
  }

  /**
   * Obtient la valeur de la propriété status.
   * 
   * @return possible object is {@link RangeStatus }
   * 
   */
  public RangeStatus getStatus()
  {
    // Returns null when the element was missing in the input, even though the schema requires it.
    return status;
  }

  /**
   * Définit la valeur de la propriété status.
   * 
   * @param value allowed object is {@link RangeStatus }
   * 
   */
  public void setStatus(RangeStatus value)
  {
    // Null is accepted without a check. It leaves Status out of the output XML.
    this.status = value;
  }

  /**
   * Obtient la valeur de la propriété type.
   * 
   * @return possible object is {@link QueryRangeType }
   * 
   */
  public QueryRangeType getType()
  {
    // Returns null when Type was not present in the payload.
    return type;
  }

  /**
   * Définit la valeur de la propriété type.
   * 
   * @param value allowed object is {@link QueryRangeType }
   * 
   */
  public void setType(QueryRangeType value)
  {
    // Null is stored unchecked and causes the required Type element to be omitted.
    this.type = value;
  }

  /**
   * Obtient la valeur de la propriété value.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getValue()
  {
    // Returns null when Value was absent or nil.
    return value;
  }

  /**
   * Définit la valeur de la propriété value.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setValue(String value)
  {
    // The value is stored unchecked, and null is marshalled as xsi:nil.
    this.value = value;
  }

}
