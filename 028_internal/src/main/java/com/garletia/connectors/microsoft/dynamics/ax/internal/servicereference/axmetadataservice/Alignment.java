/*
 * Binds the Alignment values of the metadata service to Java constants for JAXB, each holding its
 * exact XML string.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Alignment enumeration: the alignment of a field.
 */
@XmlType(name = "Alignment", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum Alignment {

  @XmlEnumValue("Auto")
  AUTO("Auto"),
  @XmlEnumValue("Left")
  LEFT("Left"),
  @XmlEnumValue("Right")
  RIGHT("Right"),
  @XmlEnumValue("Center")
  CENTER("Center");

  private final String value;

  Alignment(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matches exactly and case-sensitively: "Left" gives LEFT, while "left" or null throws
   * IllegalArgumentException with the value.
   */
  public static Alignment fromValue(String v) {
    for (Alignment c : Alignment.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
