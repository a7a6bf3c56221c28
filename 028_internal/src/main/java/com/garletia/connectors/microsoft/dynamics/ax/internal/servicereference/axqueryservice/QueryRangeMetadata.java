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
 * &lt;xs:complexType name="QueryRangeMetadata"&gt;
 * 
 * &lt;xs:sequence&gt;
 * 
 * &lt;xs:element minOccurs="0" name="Enabled" type="xs:boolean"/&gt;
 * 
 * &lt;xs:element xmlns:q2="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="LabelId" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element xmlns:q3="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="Name" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;xs:element minOccurs="0" name="RangeStatus" type="q4:RangeStatus"/&gt;
 * 
 * &lt;xs:element xmlns:q5="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.Ax.Xpp" name="Value" minOccurs="0" nillable="true" type="xs:string" /&gt;
 * 
 * &lt;/xs:sequence&gt;
 * 
 * &lt;/xs:complexType&gt;
 * 
 * &amp;lt;/xs:schema&amp;gt;&lt;/div&gt;
 *          </pre></strong>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryRangeMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {"enabled", "labelId", "name",
    "rangeStatus", "value"})
@XmlSeeAlso({QueryDimensionRangeMetadata.class, QueryDataRangeMetadataBase.class})
public class QueryRangeMetadata
    extends MetadataBase
    implements Serializable {

  // Fixed at 1 for serialization compatibility.
  private final static long serialVersionUID = 1L;
  // Boolean wrapper so an absent element stays null and is not sent as false.
  @XmlElement(name = "Enabled")
  protected Boolean enabled;
  // Nillable: null is marshalled as an explicit nil element.
  @XmlElement(name = "LabelId", nillable = true)
  protected String labelId;
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  // Non-nillable enum; null omits RangeStatus, and only Open, Lock or Hidden are valid text
  // values.
  @XmlElement(name = "RangeStatus")
  protected RangeStatus rangeStatus;
  // Range value kept as raw text with no parsing here; null is written as nil.
  @XmlElement(name = "Value", nillable = true)
  protected String value;

  /**
   * Gets the value of the enabled property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isEnabled() {
    // May be null; unboxing without a check throws NullPointerException.
    return enabled;
  }

  /**
   * Sets the value of the enabled property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setEnabled(Boolean value) {
    this.enabled = value;
  }

  /**
   * Gets the value of the labelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLabelId() {
    return labelId;
  }

  /**
   * Sets the value of the labelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setLabelId(String value) {
    this.labelId = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the rangeStatus property.
   * 
   * @return possible object is {@link RangeStatus }
   * 
   */
  public RangeStatus getRangeStatus() {
    return rangeStatus;
  }

  /**
   * Sets the value of the rangeStatus property.
   * 
   * @param value allowed object is {@link RangeStatus }
   * 
   */
  public void setRangeStatus(RangeStatus value) {
    this.rangeStatus = value;
  }

  /**
   * Gets the value of the value property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getValue() {
    // Null when Value was absent or nil.
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setValue(String value) {
    this.value = value;
  }

}
