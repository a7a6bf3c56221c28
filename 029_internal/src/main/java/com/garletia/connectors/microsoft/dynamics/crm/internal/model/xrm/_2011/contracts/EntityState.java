/*
 * Three states, Unchanged, Created and Changed, each tied to its XML literal; Entity stores one of
 * them.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "EntityState")
@XmlEnum
public enum EntityState {
  @XmlEnumValue("Unchanged")
  UNCHANGED("Unchanged"),
  @XmlEnumValue("Created")
  CREATED("Created"),
  @XmlEnumValue("Changed")
  CHANGED("Changed");

  private final String value;

  EntityState(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Case-sensitive scan: "Created" gives CREATED, while "created" or null throws
   * IllegalArgumentException.
   */
  public static EntityState fromValue(String v) {
    for (EntityState c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
