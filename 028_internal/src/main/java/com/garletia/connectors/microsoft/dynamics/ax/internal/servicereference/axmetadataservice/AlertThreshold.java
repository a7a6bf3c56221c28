/*
 * Binds the AlertThreshold values of the metadata service to Java constants for JAXB, each holding
 * its exact XML string.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the AlertThreshold enumeration: when a cue shows an alert.
 */
@XmlType(name = "AlertThreshold", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts")
@XmlEnum
public enum AlertThreshold {

  @XmlEnumValue("None")
  NONE("None"),
  @XmlEnumValue("Above")
  ABOVE("Above"),
  @XmlEnumValue("Below")
  BELOW("Below");

  private final String value;

  AlertThreshold(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matches exactly and case-sensitively: "Above" gives ABOVE, while "above" or null throws
   * IllegalArgumentException with the value.
   */
  public static AlertThreshold fromValue(String v) {
    for (AlertThreshold c : AlertThreshold.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
