/*
 * Binds the AX metadata AccessType values to Java constants for JAXB, each holding its exact XML
 * string.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the AccessType enumeration: the access level a menu item or table needs.
 */
@XmlType(name = "AccessType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum AccessType {

  @XmlEnumValue("NoAccess")
  NO_ACCESS("NoAccess"),
  @XmlEnumValue("View")
  VIEW("View"),
  @XmlEnumValue("Edit")
  EDIT("Edit"),
  @XmlEnumValue("Add")
  ADD("Add"),
  @XmlEnumValue("Correct")
  CORRECT("Correct"),
  @XmlEnumValue("Delete")
  DELETE("Delete");

  private final String value;

  AccessType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Looks the constant up by exact, case-sensitive match on the XML string: "Edit" gives EDIT,
   * while "edit" or null throws IllegalArgumentException carrying the value.
   */
  public static AccessType fromValue(String v) {
    for (AccessType c : AccessType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
