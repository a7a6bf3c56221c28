/*
 * Maps the two sort directions to the exact strings Ascending and Descending used in query XML.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SortOrder enumeration: the order of a query order-by field.
 */
@XmlType(name = "SortOrder", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum SortOrder {

  @XmlEnumValue("Ascending")
  ASCENDING("Ascending"),
  @XmlEnumValue("Descending")
  DESCENDING("Descending");

  private final String value;

  SortOrder(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Compares case-sensitively with each constant's string, so "Descending" gives DESCENDING, while
   * "descending" or null runs out the loop and throws IllegalArgumentException with that input.
   */
  public static SortOrder fromValue(String v) {
    for (SortOrder c : SortOrder.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
