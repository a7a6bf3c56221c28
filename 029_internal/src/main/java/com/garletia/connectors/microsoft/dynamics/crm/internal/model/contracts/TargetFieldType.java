/*
 * Enumerates four field-validity filters with their XML literals; value() returns a constant's
 * literal and fromValue maps a literal back to its constant.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "TargetFieldType")
@XmlEnum
public enum TargetFieldType {
  @XmlEnumValue("All")
  ALL("All"),
  @XmlEnumValue("ValidForCreate")
  VALID_FOR_CREATE("ValidForCreate"),
  @XmlEnumValue("ValidForUpdate")
  VALID_FOR_UPDATE("ValidForUpdate"),
  @XmlEnumValue("ValidForRead")
  VALID_FOR_READ("ValidForRead");

  private final String value;

  TargetFieldType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Exact, case-sensitive match over values(): "ValidForRead" yields VALID_FOR_READ, and any
   * unlisted string, including null, throws IllegalArgumentException.
   */
  public static TargetFieldType fromValue(String v) {
    for (TargetFieldType c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
