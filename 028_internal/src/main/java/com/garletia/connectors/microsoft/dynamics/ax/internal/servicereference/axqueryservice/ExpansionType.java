package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ExpansionType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class. <p/>
 * 
 * <pre>
 * &lt;simpleType name="ExpansionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Original"/>
 *     &lt;enumeration value="SurrogateForeignKeyExpansion"/>
 *     &lt;enumeration value="TypeExpansion"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * <p/>
 *
 */
@XmlType(name = "ExpansionType",
    namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ExpansionType {

  /**
   * Each constant's XmlEnumValue must equal its stored value, or fromValue and the XML mapping
   * will disagree.
   */
  @XmlEnumValue("Original") ORIGINAL("Original"), @XmlEnumValue("SurrogateForeignKeyExpansion") SURROGATE_FOREIGN_KEY_EXPANSION(
      "SurrogateForeignKeyExpansion"), @XmlEnumValue("TypeExpansion") TYPE_EXPANSION("TypeExpansion");

  private final String value;

  ExpansionType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matching is exact and case-sensitive; "original" does not match ORIGINAL.
   */
  public static ExpansionType fromValue(String v) {
    for (ExpansionType c : ExpansionType.values()) {
      // Calling equals on the constant's value makes a null argument fall through to the exception
      // instead of a NullPointerException.
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Unknown or null input throws, with the bad value as the message.
    throw new IllegalArgumentException(v);
  }

}
