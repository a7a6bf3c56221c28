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
 * &lt;xs:complexType name="QueryGroupByMetadata"&gt;
 * 
 * &lt;xs:sequence&gt;
 * 
 * &lt;xs:element xmlns:q2="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="DataSourceName" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;/xs:sequence&gt;
 * 
 * &lt;/xs:complexType&gt;
 * 
 * &amp;lt;/xs:schema&amp;gt;&lt;/div&gt;
 *          </pre></strong>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryGroupByMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"dataSourceName"})
@XmlSeeAlso({QueryDataGroupByMetadataBase.class})
public class QueryGroupByMetadata
    extends MetadataBase
    implements Serializable {

  // Fixed at 1 so serialized forms stay compatible; changing it makes previously serialized
  // instances fail to deserialize.
  private final static long serialVersionUID = 1L;
  // Nillable, so a null here is written as an element marked xsi:nil rather than left out; readers
  // may see the element present with no value.
  @XmlElement(name = "DataSourceName", nillable = true)
  protected String dataSourceName;

  /**
   * Gets the value of the dataSourceName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDataSourceName() {
    // Returns null both when the element was absent and when it was sent as nil; callers cannot
    // tell the two apart.
    return dataSourceName;
  }

  /**
   * Sets the value of the dataSourceName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setDataSourceName(String value) {
    // Stored as given with no check; any string, including empty, is sent as the DataSourceName
    // element.
    this.dataSourceName = value;
  }

}
