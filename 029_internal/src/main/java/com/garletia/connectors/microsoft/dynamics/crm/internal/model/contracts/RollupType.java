/*
 * Binds the three rollup kinds to XML literals; JAXB uses the annotations, while value() and
 * fromValue convert by hand with the same strings.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "RollupType")
@XmlEnum
public enum RollupType {
  @XmlEnumValue("None")
  NONE("None"),
  @XmlEnumValue("Related")
  RELATED("Related"),
  @XmlEnumValue("Extended")
  EXTENDED("Extended");

  private final String value;

  RollupType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Case-sensitive linear match over the constants: "Related" gives RELATED, while "related" or
   * null throws IllegalArgumentException.
   */
  public static RollupType fromValue(String v) {
    for (RollupType c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
