/*
 * Maps the three PartSize strings of the service contract to enum constants. Each constant turns
 * into its wire text through value() and back through fromValue().
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PartSize enumeration: the part size an info part group shows at.
 */
@XmlType(name = "PartSize", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
@XmlEnum
public enum PartSize {

  @XmlEnumValue("Any")
  ANY("Any"),
  @XmlEnumValue("Small")
  SMALL("Small"),
  @XmlEnumValue("Large")
  LARGE("Large");

  private final String value;

  PartSize(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matches case-sensitively against each constant's text, so fromValue("Large") returns LARGE,
   * while "large" or null finds no match and throws IllegalArgumentException.
   */
  public static PartSize fromValue(String v) {
    for (PartSize c : PartSize.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
