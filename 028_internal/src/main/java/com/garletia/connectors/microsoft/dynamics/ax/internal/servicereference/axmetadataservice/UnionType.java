package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UnionType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="UnionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Union"/>
 *     &lt;enumeration value="UnionAll"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "UnionType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum UnionType {

  /**
   * The XML string of each constant must equal its constructor argument so that fromValue and JAXB
   * agree.
   */
  @XmlEnumValue("None")
  NONE("None"),
  @XmlEnumValue("Union")
  UNION("Union"),
  @XmlEnumValue("UnionAll")
  UNION_ALL("UnionAll");
  private final String value;

  UnionType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Exact, case-sensitive match over the three constants; an unknown string or null throws
   * IllegalArgumentException.
   */
  public static UnionType fromValue(String v) {
    for (UnionType c : UnionType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
