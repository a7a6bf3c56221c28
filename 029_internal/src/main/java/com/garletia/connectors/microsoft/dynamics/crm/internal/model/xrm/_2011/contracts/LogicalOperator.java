/*
 * Maps the two ways of combining conditions to and from their XML strings, "And" and "Or".
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "LogicalOperator")
@XmlEnum
public enum LogicalOperator {
  @XmlEnumValue("And")
  AND("And"),
  @XmlEnumValue("Or")
  OR("Or");

  private final String value;

  LogicalOperator(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact, so "and", "AND" or null do not match and throw IllegalArgumentException
   * carrying the input.
   */
  public static LogicalOperator fromValue(String v) {
    for (LogicalOperator c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
