package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Types.</p>
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <p>
 * <pre>
 * &lt;simpleType name="Types">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="String"/>
 *     &lt;enumeration value="Integer"/>
 *     &lt;enumeration value="Real"/>
 *     &lt;enumeration value="Date"/>
 *     &lt;enumeration value="Enum"/>
 *     &lt;enumeration value="RString"/>
 *     &lt;enumeration value="UtcDateTime"/>
 *     &lt;enumeration value="Container"/>
 *     &lt;enumeration value="VarString"/>
 *     &lt;enumeration value="Record"/>
 *     &lt;enumeration value="Class"/>
 *     &lt;enumeration value="UserType"/>
 *     &lt;enumeration value="AnyType"/>
 *     &lt;enumeration value="BLOB"/>
 *     &lt;enumeration value="Void"/>
 *     &lt;enumeration value="Guid"/>
 *     &lt;enumeration value="Int64"/>
 *     &lt;enumeration value="Time"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "Types", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum Types {

  /**
   * The Java names are split into words while the XML strings are not; for example, UTC_DATE_TIME
   * is "UtcDateTime" and INT_64 is "Int64". Only the strings take part in matching.
   */
  @XmlEnumValue("String")
  STRING("String"),
  @XmlEnumValue("Integer")
  INTEGER("Integer"),
  @XmlEnumValue("Real")
  REAL("Real"),
  @XmlEnumValue("Date")
  DATE("Date"),
  @XmlEnumValue("Enum")
  ENUM("Enum"),
  @XmlEnumValue("RString")
  R_STRING("RString"),
  @XmlEnumValue("UtcDateTime")
  UTC_DATE_TIME("UtcDateTime"),
  @XmlEnumValue("Container")
  CONTAINER("Container"),
  @XmlEnumValue("VarString")
  VAR_STRING("VarString"),
  @XmlEnumValue("Record")
  RECORD("Record"),
  @XmlEnumValue("Class")
  CLASS("Class"),
  @XmlEnumValue("UserType")
  USER_TYPE("UserType"),
  @XmlEnumValue("AnyType")
  ANY_TYPE("AnyType"),
  /**
   * Without an XmlEnumValue, JAXB uses the constant name, which matches "BLOB" only because both
   * are upper case; renaming the constant changes the XML.
   */
  BLOB("BLOB"),
  @XmlEnumValue("Void")
  VOID("Void"),
  @XmlEnumValue("Guid")
  GUID("Guid"),
  @XmlEnumValue("Int64")
  INT_64("Int64"),
  @XmlEnumValue("Time")
  TIME("Time");
  private final String value;

  Types(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans all eighteen constants with a case-sensitive equals, so "blob" or "string" fails. A miss
   * or null throws IllegalArgumentException instead of returning null.
   */
  public static Types fromValue(String v) {
    for (Types c : Types.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
