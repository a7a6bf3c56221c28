/*
 * Maps the fixed set of access-right names used in the XML to Java constants; each constant keeps
 * its exact XML spelling, which value() returns and fromValue() matches back.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "AccessRights")
@XmlEnum
public enum AccessRights {
  @XmlEnumValue("None")
  NONE("None"),
  @XmlEnumValue("ReadAccess")
  READ_ACCESS("ReadAccess"),
  @XmlEnumValue("WriteAccess")
  WRITE_ACCESS("WriteAccess"),
  @XmlEnumValue("AppendAccess")
  APPEND_ACCESS("AppendAccess"),
  @XmlEnumValue("AppendToAccess")
  APPEND_TO_ACCESS("AppendToAccess"),
  @XmlEnumValue("CreateAccess")
  CREATE_ACCESS("CreateAccess"),
  @XmlEnumValue("DeleteAccess")
  DELETE_ACCESS("DeleteAccess"),
  @XmlEnumValue("ShareAccess")
  SHARE_ACCESS("ShareAccess"),
  @XmlEnumValue("AssignAccess")
  ASSIGN_ACCESS("AssignAccess");

  private final String value;

  AccessRights(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans the constants in declaration order with a case-sensitive equals, so
   * fromValue("ReadAccess") gives READ_ACCESS, while "readaccess", an unknown name or null throws
   * IllegalArgumentException carrying the input.
   */
  public static AccessRights fromValue(String v) {
    for (AccessRights c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
