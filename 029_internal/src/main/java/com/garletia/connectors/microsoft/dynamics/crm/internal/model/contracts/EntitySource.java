/*
 * Lists the two entity sources as constants that keep their exact XML names for value() and
 * fromValue().
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "EntitySource")
@XmlEnum
public enum EntitySource {
  @XmlEnumValue("Audit")
  AUDIT("Audit"),
  @XmlEnumValue("Entity")
  ENTITY("Entity");

  private final String value;

  EntitySource(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Case-sensitive linear lookup: "Audit" yields AUDIT, while any other text or null throws
   * IllegalArgumentException.
   */
  public static EntitySource fromValue(String v) {
    for (EntitySource c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
