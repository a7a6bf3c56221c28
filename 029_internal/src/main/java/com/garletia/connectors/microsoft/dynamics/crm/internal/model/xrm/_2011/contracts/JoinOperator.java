/*
 * Maps the three join kinds to and from the exact strings used in XML, so JAXB and callers can
 * convert in both directions.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "JoinOperator")
@XmlEnum
public enum JoinOperator {
  @XmlEnumValue("Inner")
  INNER("Inner"),
  @XmlEnumValue("LeftOuter")
  LEFT_OUTER("LeftOuter"),
  @XmlEnumValue("Natural")
  NATURAL("Natural");

  private final String value;

  JoinOperator(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Compares case-sensitively against each constant's string. Any other input, including null or
   * "inner", throws IllegalArgumentException carrying that input.
   */
  public static JoinOperator fromValue(String v) {
    for (JoinOperator c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
