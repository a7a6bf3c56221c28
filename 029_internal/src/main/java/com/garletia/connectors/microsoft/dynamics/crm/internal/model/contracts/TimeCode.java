/*
 * Lists four time codes with their XML literals, so that JAXB and the value()/fromValue pair can
 * translate between text and constants.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "TimeCode")
@XmlEnum
public enum TimeCode {
  @XmlEnumValue("Available")
  AVAILABLE("Available"),
  @XmlEnumValue("Busy")
  BUSY("Busy"),
  @XmlEnumValue("Unavailable")
  UNAVAILABLE("Unavailable"),
  @XmlEnumValue("Filter")
  FILTER("Filter");

  private final String value;

  TimeCode(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans the constants in declaration order: "Busy" returns BUSY, while "BUSY" throws because the
   * comparison is case-sensitive.
   */
  public static TimeCode fromValue(String v) {
    for (TimeCode c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
