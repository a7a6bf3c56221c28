package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeZonePreference.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="TimeZonePreference">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="User"/>
 *     &lt;enumeration value="NoConversion"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "TimeZonePreference", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum TimeZonePreference {

  /**
   * Java names are upper snake case but the XML strings keep the schema spelling; for example,
   * NO_CONVERSION is written as "NoConversion".
   */
  @XmlEnumValue("Unspecified")
  UNSPECIFIED("Unspecified"),
  @XmlEnumValue("Auto")
  AUTO("Auto"),
  @XmlEnumValue("User")
  USER("User"),
  @XmlEnumValue("NoConversion")
  NO_CONVERSION("NoConversion");
  private final String value;

  TimeZonePreference(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * An exact, case-sensitive match on the schema string. Any other input, including null, throws
   * IllegalArgumentException with the input as the message.
   */
  public static TimeZonePreference fromValue(String v) {
    for (TimeZonePreference c : TimeZonePreference.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
