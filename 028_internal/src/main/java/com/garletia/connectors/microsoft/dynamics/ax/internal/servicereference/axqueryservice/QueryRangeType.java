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
 * &lt;xs:simpleType name="QueryRangeType"&gt;
 * 
 * &lt;xs:restriction base="xs:string"&gt;
 * 
 * &lt;xs:enumeration value="Regular"&gt;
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
 * &lt;xs:enumeration value="FullText"&gt;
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
 * &lt;/xs:restriction&gt;
 * 
 * &lt;/xs:simpleType&gt;
 * 
 * &lt;/xs:schema&gt;&lt;/div&gt;
 *          </pre></strong>
 */
@XmlType(name = "QueryRangeType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum QueryRangeType {

  /**
   * 
   *              <strong>Declaration</strong> <pre>&lt;div&gt; &amp;lt;xs:enumeration value="Regular"&amp;gt;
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
  @XmlEnumValue("Regular")
  REGULAR("Regular"),
  /**
   * 
   *              <strong>Declaration</strong> <pre>&lt;div&gt; &amp;lt;xs:enumeration value="FullText"&amp;gt;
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
  @XmlEnumValue("FullText")
  FULL_TEXT("FullText");
  private final String value;

  QueryRangeType (String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Exact, case-sensitive lookup, so "fulltext" matches nothing and throws.
   */
  public static QueryRangeType fromValue(String v) {
    for (QueryRangeType c: QueryRangeType.values()) {
      // Compares from the constant side, so a null argument just fails to match and ends in the
      // exception below.
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Unknown or null text throws IllegalArgumentException with the text as message, null
    // included.
    throw new IllegalArgumentException(v);
  }

}
