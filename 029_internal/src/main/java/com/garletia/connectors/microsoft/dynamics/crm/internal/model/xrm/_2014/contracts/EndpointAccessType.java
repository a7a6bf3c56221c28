/*
 * Maps the three EndpointAccessType XML strings to constants, and value() and fromValue convert
 * between a constant and its string.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "EndpointAccessType")
@XmlEnum
public enum EndpointAccessType {
  @XmlEnumValue("Default")
  DEFAULT("Default"),
  @XmlEnumValue("Internet")
  INTERNET("Internet"),
  @XmlEnumValue("Intranet")
  INTRANET("Intranet");

  private final String value;

  EndpointAccessType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact and case-sensitive, so "internet" throws; any unknown string, and null,
   * ends in IllegalArgumentException.
   */
  public static EndpointAccessType fromValue(String v) {
    for (EndpointAccessType c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
