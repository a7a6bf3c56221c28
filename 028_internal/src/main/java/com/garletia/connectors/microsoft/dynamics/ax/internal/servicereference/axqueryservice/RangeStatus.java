package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          <strong>static class representing an AXAdapter Schema.\n"
 *          Used for type safety</strong> <strong>Declaration</strong> <pre class = "code">
 * 
 * 
 * &lt;div&gt; &amp;lt;xs:schema elementFormDefault="qualified" targetNamespace="http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums" xmlns:xs="http://www.w3.org/2001/XMLSchema"&amp;gt;
 * 
 * &lt;xs:simpleType name="RangeStatus"&gt;
 * 
 * &lt;xs:restriction base="xs:string"&gt;
 * 
 * &lt;xs:enumeration value="Open"&gt;
 * 
 * &lt;xs:annotation&gt;
 * 
 * &lt;xs:appinfo&gt;
 * 
 * &lt;EnumerationValue xmlns="http://schemas.microsoft.com/2003/10/Serialization/"&gt;0&lt;/EnumerationValue&gt;
 * 
 * &lt;/xs:appinfo&gt;
 * 
 * &lt;/xs:annotation&gt;
 * 
 * &lt;/xs:enumeration&gt;
 * 
 * &lt;xs:enumeration value="Lock"&gt;
 * 
 * &lt;xs:annotation&gt;
 * 
 * &lt;xs:appinfo&gt;
 * 
 * &lt;EnumerationValue xmlns="http://schemas.microsoft.com/2003/10/Serialization/"&gt;1&lt;/EnumerationValue&gt;
 * 
 * &lt;/xs:appinfo&gt;
 * 
 * &lt;/xs:annotation&gt;
 * 
 * &lt;/xs:enumeration&gt;
 * 
 * &lt;xs:enumeration value="Hidden"&gt;
 * 
 * &lt;xs:annotation&gt;
 * 
 * &lt;xs:appinfo&gt;
 * 
 * &lt;EnumerationValue xmlns="http://schemas.microsoft.com/2003/10/Serialization/"&gt;2&lt;/EnumerationValue&gt;
 * 
 * &lt;/xs:appinfo&gt;
 * 
 * &lt;/xs:annotation&gt;
 * 
 * &lt;/xs:enumeration&gt;
 * 
 * &lt;/xs:restriction&gt;
 * 
 * &lt;/xs:simpleType&gt;
 * 
 * &lt;/xs:schema&gt;&lt;/div&gt;
 *          </pre></strong>
 */
@XmlType(name = "RangeStatus", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum RangeStatus {

  /**
   * 
   *              <strong>Declaration</strong> <pre>&lt;div&gt; &amp;lt;xs:enumeration value="Open"&amp;gt;
   * 
   * &lt;xs:annotation&gt;
   * 
   * &lt;xs:appinfo&gt;
   * 
   * &lt;EnumerationValue xmlns="http://schemas.microsoft.com/2003/10/Serialization/"&gt;0&lt;/EnumerationValue&gt;
   * 
   * &lt;/xs:appinfo&gt;
   * 
   * &lt;/xs:annotation&gt; &amp;lt;/xs:enumeration&amp;gt;&lt;/div&gt;
   *              </pre></strong>
   */
  @XmlEnumValue("Open")
  OPEN("Open"),
  /**
   * 
   *              <strong>Declaration</strong> <pre>&lt;div&gt; &amp;lt;xs:enumeration value="Lock"&amp;gt;
   * 
   * &lt;xs:annotation&gt;
   * 
   * &lt;xs:appinfo&gt;
   * 
   * &lt;EnumerationValue xmlns="http://schemas.microsoft.com/2003/10/Serialization/"&gt;1&lt;/EnumerationValue&gt;
   * 
   * &lt;/xs:appinfo&gt;
   * 
   * &lt;/xs:annotation&gt; &amp;lt;/xs:enumeration&amp;gt;&lt;/div&gt;
   *              </pre></strong>
   */
  @XmlEnumValue("Lock")
  LOCK("Lock"),
  /**
   * 
   *              <strong>Declaration</strong> <pre>&lt;div&gt; &amp;lt;xs:enumeration value="Hidden"&amp;gt;
   * 
   * &lt;xs:annotation&gt;
   * 
   * &lt;xs:appinfo&gt;
   * 
   * &lt;EnumerationValue xmlns="http://schemas.microsoft.com/2003/10/Serialization/"&gt;2&lt;/EnumerationValue&gt;
   * 
   * &lt;/xs:appinfo&gt;
   * 
   * &lt;/xs:annotation&gt; &amp;lt;/xs:enumeration&amp;gt;&lt;/div&gt;
   *              </pre></strong>
   */
  @XmlEnumValue("Hidden")
  HIDDEN("Hidden");
  private final String value;

  RangeStatus (String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Linear, case-sensitive search over the three constants.
   */
  public static RangeStatus fromValue(String v) {
    for (RangeStatus c: RangeStatus.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Throws for any text other than Open, Lock or Hidden, null included.
    throw new IllegalArgumentException(v);
  }

}
