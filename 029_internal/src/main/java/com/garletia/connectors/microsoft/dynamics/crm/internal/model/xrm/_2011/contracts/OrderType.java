/*
 * Maps the two sort directions to and from their XML strings.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "OrderType")
@XmlEnum
public enum OrderType {
  @XmlEnumValue("Ascending")
  ASCENDING("Ascending"),
  @XmlEnumValue("Descending")
  DESCENDING("Descending");

  private final String value;

  OrderType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Accepts only the exact strings "Ascending" or "Descending". Anything else, including null,
   * throws IllegalArgumentException.
   */
  public static OrderType fromValue(String v) {
    for (OrderType c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
