/*
 * Holds two constants, Referencing and Referenced, each with the XML literal used by JAXB and by
 * the value()/fromValue pair.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "EntityRole")
@XmlEnum
public enum EntityRole {
  @XmlEnumValue("Referencing")
  REFERENCING("Referencing"),
  @XmlEnumValue("Referenced")
  REFERENCED("Referenced");

  private final String value;

  EntityRole(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * "Referenced" returns REFERENCED; any other string, including null, throws
   * IllegalArgumentException.
   */
  public static EntityRole fromValue(String v) {
    for (EntityRole c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
