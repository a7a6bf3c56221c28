package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Fetch mode definition for relation fields property
 * <p>
 * <p>
 * Java class for FetchMode.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="FetchMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OneToOne"/>
 *     &lt;enumeration value="OnetoN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "FetchMode", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum FetchMode {

  /**
   * The Java constant names differ from the wire values. Lookups must go through value() and
   * fromValue(), not name() or valueOf().
   */
  @XmlEnumValue("OneToOne")
  ONE_TO_ONE("OneToOne"),
  @XmlEnumValue("OnetoN")
  ONETO_N("OnetoN");
  private final String value;

  FetchMode(String v) {
    value = v;
  }

  /**
   * The match is exact and case-sensitive. For example, "OneToN" fails because only "OnetoN" is
   * defined. Unknown input, including null, ends in an IllegalArgumentException rather than a null
   * return.
   */
  public static FetchMode fromValue(String v) {
    for (FetchMode c : FetchMode.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

  public String value() {
    return value;
  }

}
