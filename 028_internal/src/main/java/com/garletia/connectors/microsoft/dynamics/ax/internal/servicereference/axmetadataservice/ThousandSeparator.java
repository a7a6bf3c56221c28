package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ThousandSeparator.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="ThousandSeparator">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Auto"/>
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Dot"/>
 *     &lt;enumeration value="Comma"/>
 *     &lt;enumeration value="Apostrophe"/>
 *     &lt;enumeration value="Space"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ThousandSeparator", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ThousandSeparator {

  /**
   * Each XmlEnumValue must match its constructor argument: JAXB uses the annotation for XML, while
   * fromValue matches the constructor string.
   */
  @XmlEnumValue("Auto")
  AUTO("Auto"),
  @XmlEnumValue("None")
  NONE("None"),
  @XmlEnumValue("Dot")
  DOT("Dot"),
  @XmlEnumValue("Comma")
  COMMA("Comma"),
  @XmlEnumValue("Apostrophe")
  APOSTROPHE("Apostrophe"),
  @XmlEnumValue("Space")
  SPACE("Space");
  private final String value;

  ThousandSeparator(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact and case-sensitive, so "auto" finds nothing; null also finds nothing,
   * because equals(null) is false.
   */
  public static ThousandSeparator fromValue(String v) {
    for (ThousandSeparator c : ThousandSeparator.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // The message is just the rejected input, so a null input gives the message "null".
    throw new IllegalArgumentException(v);
  }

}
