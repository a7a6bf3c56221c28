/*
 * Maps the DateMonth XML enumeration to Java constants, each carrying its exact XML string.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DateMonth enumeration: how a date shows its month.
 */
@XmlType(name = "DateMonth", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum DateMonth {

  @XmlEnumValue("Auto")
  AUTO("Auto"),
  @XmlEnumValue("Long")
  LONG("Long"),
  @XmlEnumValue("Short")
  SHORT("Short"),
  @XmlEnumValue("Numeric")
  NUMERIC("Numeric");

  /**
   * The string written to and read from XML; value() returns it unchanged.
   */
  private final String value;

  DateMonth(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Linear, case-sensitive search: fromValue("Short") returns SHORT, while "short" or null matches
   * nothing and throws IllegalArgumentException with the input as message.
   */
  public static DateMonth fromValue(String v) {
    for (DateMonth c : DateMonth.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
