package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          <strong>static class representing an AXAdapter Schema.\n"
 *          Used for type safety</strong> <strong>Declaration</strong> <pre class = "code">
 * 
 * 
 * &lt;div&gt; &amp;lt;xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:tns="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts" elementFormDefault="qualified" targetNamespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts" xmlns:xs="http://www.w3.org/2001/XMLSchema"&amp;gt;
 * 
 * &lt;xs:import namespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" /&gt;
 * 
 * &lt;xs:import namespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums" /&gt;
 * 
 * &lt;xs:complexType name="QueryHavingFilterMetadata"&gt;
 * 
 * &lt;xs:sequence&gt;
 * 
 * &lt;xs:element minOccurs="0" name="AggregateFunction" type="q1:AggregateFunction" xmlns:q1="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums"/&gt;
 * 
 * &lt;xs:element xmlns:q2="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="DataSourceName" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="Status" type="q3:RangeStatus" xmlns:q3="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums"/&gt;
 * 
 * &lt;xs:element minOccurs="0" name="Value" nillable="true" type="xs:string"/&gt;
 * 
 * &lt;/xs:sequence&gt;
 * 
 * &lt;/xs:complexType&gt;
 * 
 * &amp;lt;/xs:schema&amp;gt;&lt;/div&gt;
 *          </pre></strong>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryHavingFilterMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"aggregateFunction",
    "dataSourceName", "status", "value"})
@XmlSeeAlso({QueryDimensionHavingFilterMetadata.class, QueryDataHavingFilterMetadataBase.class})
public class QueryHavingFilterMetadata
    extends MetadataBase
    implements Serializable {

  // Fixed at 1 for serialization compatibility, shared in form with the other classes in this
  // package.
  private final static long serialVersionUID = 1L;
  // Not nillable, so a null value is simply left out of the XML instead of being written as nil.
  @XmlElement(name = "AggregateFunction")
  protected AggregateFunction aggregateFunction;
  // Nillable: null is marshalled as an explicit nil element, unlike AggregateFunction and Status.
  @XmlElement(name = "DataSourceName", nillable = true)
  protected String dataSourceName;
  // Non-nillable enum; null omits the element, and an unknown text on input cannot map to a
  // RangeStatus constant.
  @XmlElement(name = "Status")
  protected RangeStatus status;
  // Filter value kept as raw text; no parsing or validation happens here, and null is written as
  // nil.
  @XmlElement(name = "Value", nillable = true)
  protected String value;

  /**
   * Gets the value of the aggregateFunction property.
   * 
   * @return possible object is {@link AggregateFunction }
   * 
   */
  public AggregateFunction getAggregateFunction() {
    return aggregateFunction;
  }

  /**
   * Sets the value of the aggregateFunction property.
   * 
   * @param value allowed object is {@link AggregateFunction }
   * 
   */
  public void setAggregateFunction(AggregateFunction value) {
    this.aggregateFunction = value;
  }

  /**
   * Gets the value of the dataSourceName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDataSourceName() {
    return dataSourceName;
  }

  /**
   * Sets the value of the dataSourceName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setDataSourceName(String value) {
    this.dataSourceName = value;
  }

  /**
   * Gets the value of the status property.
   * 
   * @return possible object is {@link RangeStatus }
   * 
   */
  public RangeStatus getStatus() {
    return status;
  }

  /**
   * Sets the value of the status property.
   * 
   * @param value allowed object is {@link RangeStatus }
   * 
   */
  public void setStatus(RangeStatus value) {
    this.status = value;
  }

  /**
   * Gets the value of the value property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getValue() {
    // May return null when Value was absent or nil.
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setValue(String value) {
    // Stored as is; the string reaches the service unchanged.
    this.value = value;
  }

}
