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
 * &lt;xs:import namespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata" /&gt;
 * 
 * &lt;xs:complexType name="QueryOrderByMetadata"&gt;
 * 
 * &lt;xs:sequence&gt;
 * 
 * &lt;xs:element xmlns:q2="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="DataSource" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="SortOrder" type="q1:SortOrder"/&gt;
 * 
 * &lt;/xs:sequence&gt;
 * 
 * &lt;/xs:complexType&gt;
 * 
 * &amp;lt;/xs:schema&amp;gt;&lt;/div&gt;
 *          </pre></strong>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryOrderByMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"dataSource", "sortOrder"})
@XmlSeeAlso({QueryDataOrderByMetadataBase.class, QueryDimensionOrderByMetadata.class})
public class QueryOrderByMetadata
    extends MetadataBase
    implements Serializable {

  // Fixed at 1 for serialization compatibility.
  private final static long serialVersionUID = 1L;
  // Nillable: null is written as a nil DataSource element rather than omitted.
  @XmlElement(name = "DataSource", nillable = true)
  protected String dataSource;
  // Non-nillable enum; null leaves SortOrder out of the XML.
  @XmlElement(name = "SortOrder")
  protected SortOrder sortOrder;

  /**
   * Gets the value of the dataSource property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDataSource() {
    // Null both when absent and when sent as nil.
    return dataSource;
  }

  /**
   * Sets the value of the dataSource property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setDataSource(String value) {
    this.dataSource = value;
  }

  /**
   * Gets the value of the sortOrder property.
   * 
   * @return possible object is {@link SortOrder }
   * 
   */
  public SortOrder getSortOrder() {
    // Null when SortOrder was not sent.
    return sortOrder;
  }

  /**
   * Sets the value of the sortOrder property.
   * 
   * @param value allowed object is {@link SortOrder }
   * 
   */
  public void setSortOrder(SortOrder value) {
    this.sortOrder = value;
  }

}
