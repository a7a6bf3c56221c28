package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour ConcurrencyModel.
 *
 * <p>Le fragment de sch√©ma suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="ConcurrencyModel"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Auto"/&gt;
 *     &lt;enumeration value="Optimistic"/&gt;
 *     &lt;enumeration value="Pessimistic"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "ConcurrencyModel",
         namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum ConcurrencyModel {

  /**
   * Each constant's value is the exact wire string; marshalling writes it and fromValue matches
   * it.
   */
  @XmlEnumValue("Auto")
  AUTO("Auto"), @XmlEnumValue("Optimistic")
  OPTIMISTIC("Optimistic"), @XmlEnumValue("Pessimistic")
  PESSIMISTIC("Pessimistic");
  private final String value;

  ConcurrencyModel(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matching is exact and case-sensitive. "Optimistic" maps to OPTIMISTIC, while "optimistic" or
   * null throws IllegalArgumentException with the input as its message.
   */
  public static ConcurrencyModel fromValue(String v) {
    for (ConcurrencyModel c : ConcurrencyModel.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
