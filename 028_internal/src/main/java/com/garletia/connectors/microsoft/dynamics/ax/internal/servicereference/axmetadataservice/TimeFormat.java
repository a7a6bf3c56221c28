package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeFormat.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="TimeFormat">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="Hour24"/>
 *     &lt;enumeration value="AMPM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "TimeFormat", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum TimeFormat {

  @XmlEnumValue("Unspecified")
  UNSPECIFIED("Unspecified"),
  @XmlEnumValue("Auto")
  AUTO("Auto"),
  /**
   * JAXB reads XML through the annotations, so the XML text must match the constructor argument.
   */
  @XmlEnumValue("Hour24")
  HOUR_24("Hour24"),
  /**
   * With no XmlEnumValue here, JAXB falls back to the constant name, which happens to equal
   * "AMPM"; renaming the constant would change the XML text.
   */
  AMPM("AMPM");
  private final String value;

  TimeFormat(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The loop scans all four constants in order; a case-sensitive mismatch or null throws
   * IllegalArgumentException.
   */
  public static TimeFormat fromValue(String v) {
    for (TimeFormat c : TimeFormat.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
