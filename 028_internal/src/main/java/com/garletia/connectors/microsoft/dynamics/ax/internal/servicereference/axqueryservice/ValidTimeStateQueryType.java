package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ValidTimeStateQueryType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="ValidTimeStateQueryType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Current"/>
 *     &lt;enumeration value="AsOf"/>
 *     &lt;enumeration value="Range"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "ValidTimeStateQueryType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ValidTimeStateQueryType {

  /**
   * Each constant's string must match the schema enumeration exactly, because both JAXB and
   * fromValue compare on it.
   */
  @XmlEnumValue("Current")
  CURRENT("Current"), @XmlEnumValue("AsOf")
  AS_OF("AsOf"), @XmlEnumValue("Range")
  RANGE("Range");

  private final String value;

  ValidTimeStateQueryType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * This lookup is exact and case-sensitive: "AsOf" resolves but "asof" does not. A null argument
   * matches no constant and also ends in IllegalArgumentException, whose message is the rejected
   * text.
   */
  public static ValidTimeStateQueryType fromValue(String v) {
    for (ValidTimeStateQueryType c : ValidTimeStateQueryType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
