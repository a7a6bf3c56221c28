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
 * &lt;xs:simpleType name="QueryType"&gt;
 * 
 * &lt;xs:restriction base="xs:string"&gt;
 * 
 * &lt;xs:enumeration value="Join"&gt;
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
 * &lt;xs:enumeration value="Union"&gt;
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
@XmlType(name = "QueryType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum QueryType {

  /**
   * 
   *              <strong>Declaration</strong> <pre>&lt;div&gt; &amp;lt;xs:enumeration value="Join"&amp;gt;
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
  @XmlEnumValue("Join")
  JOIN("Join"),
  /**
   * 
   *              <strong>Declaration</strong> <pre>&lt;div&gt; &amp;lt;xs:enumeration value="Union"&amp;gt;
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
  @XmlEnumValue("Union")
  UNION("Union");
  private final String value;

  QueryType (String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Case-sensitive match over all constants: "Join" works, "join" throws.
   */
  public static QueryType fromValue(String v) {
    for (QueryType c: QueryType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // No default constant; unknown or null input throws.
    throw new IllegalArgumentException(v);
  }

}
