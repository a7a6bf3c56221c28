package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeSeparator.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="TimeSeparator">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Unspecified"/>
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="Colon"/>
 *     &lt;enumeration value="Dot"/>
 *     &lt;enumeration value="Space"/>
 *     &lt;enumeration value="Comma"/>
 *     &lt;enumeration value="Slash"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "TimeSeparator", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum TimeSeparator {

  /**
   * The XML text of each constant must match its constructor argument, or fromValue and JAXB will
   * disagree about which string maps to which constant.
   */
  @XmlEnumValue("Unspecified")
  UNSPECIFIED("Unspecified"),
  @XmlEnumValue("Auto")
  AUTO("Auto"),
  @XmlEnumValue("Colon")
  COLON("Colon"),
  @XmlEnumValue("Dot")
  DOT("Dot"),
  @XmlEnumValue("Space")
  SPACE("Space"),
  @XmlEnumValue("Comma")
  COMMA("Comma"),
  @XmlEnumValue("Slash")
  SLASH("Slash");
  private final String value;

  TimeSeparator(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * This is a linear scan over the seven constants. An unknown, differently cased or null string
   * throws rather than returning null, so callers must not expect a null on a miss.
   */
  public static TimeSeparator fromValue(String v) {
    for (TimeSeparator c : TimeSeparator.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
