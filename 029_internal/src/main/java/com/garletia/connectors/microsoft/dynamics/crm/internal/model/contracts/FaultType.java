/*
 * Distinguishes errors from warnings with two constants that keep their XML spelling.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "FaultType")
@XmlEnum
public enum FaultType {
  @XmlEnumValue("Error")
  ERROR("Error"),
  @XmlEnumValue("Warning")
  WARNING("Warning");

  private final String value;

  FaultType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matches v exactly against each stored name, so "Warning" gives WARNING, while "warning" or
   * null throws IllegalArgumentException.
   */
  public static FaultType fromValue(String v) {
    for (FaultType c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
