/*
 * Enumerates the four states of an entity key index, pending, in progress, active and failed, as
 * JAXB constants that keep each XML spelling in value.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "EntityKeyIndexStatus")
@XmlEnum
public enum EntityKeyIndexStatus {
  @XmlEnumValue("Pending")
  PENDING("Pending"),
  @XmlEnumValue("InProgress")
  IN_PROGRESS("InProgress"),
  @XmlEnumValue("Active")
  ACTIVE("Active"),
  @XmlEnumValue("Failed")
  FAILED("Failed");

  private final String value;

  EntityKeyIndexStatus(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Looks up by the exact XML spelling, so "InProgress" maps to IN_PROGRESS while "IN_PROGRESS"
   * throws IllegalArgumentException.
   */
  public static EntityKeyIndexStatus fromValue(String v) {
    for (EntityKeyIndexStatus c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
