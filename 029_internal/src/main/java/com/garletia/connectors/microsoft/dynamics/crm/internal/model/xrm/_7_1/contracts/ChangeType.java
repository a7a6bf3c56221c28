/*
 * Enumerates the two change kinds, new-or-updated and removed-or-deleted, as JAXB constants whose
 * value() gives the exact XML string.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "ChangeType")
@XmlEnum
public enum ChangeType {
  @XmlEnumValue("NewOrUpdated")
  NEW_OR_UPDATED("NewOrUpdated"),
  @XmlEnumValue("RemoveOrDeleted")
  REMOVE_OR_DELETED("RemoveOrDeleted");

  private final String value;

  ChangeType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Returns the constant whose XML string equals v exactly; any other string, null included,
   * throws IllegalArgumentException with v as its message.
   */
  public static ChangeType fromValue(String v) {
    for (ChangeType c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
