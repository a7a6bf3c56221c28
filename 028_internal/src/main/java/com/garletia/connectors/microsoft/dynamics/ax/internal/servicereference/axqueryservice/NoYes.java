/*
 * Converts between the No and Yes strings of the AX data contract and two enum constants, in both
 * directions, using value() and fromValue().
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the NoYes enumeration: the AX boolean enumeration.
 */
@XmlType(name = "NoYes", namespace = "http://schemas.datacontract.org/2004/07/Dynamics.Ax.Application")
@XmlEnum
public enum NoYes {

  @XmlEnumValue("No")
  NO("No"),
  @XmlEnumValue("Yes")
  YES("Yes");

  private final String value;

  NoYes(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matches case-sensitively, so "Yes" gives YES, while "yes" or null matches no constant and
   * throws IllegalArgumentException carrying the rejected text.
   */
  public static NoYes fromValue(String v) {
    for (NoYes c : NoYes.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
