/*
 * Lists the four ribbon location filters, including All, as constants that keep their XML
 * spelling.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "RibbonLocationFilters")
@XmlEnum
public enum RibbonLocationFilters {
  @XmlEnumValue("Form")
  FORM("Form"),
  @XmlEnumValue("HomepageGrid")
  HOMEPAGE_GRID("HomepageGrid"),
  @XmlEnumValue("SubGrid")
  SUB_GRID("SubGrid"),
  @XmlEnumValue("All")
  ALL("All");

  private final String value;

  RibbonLocationFilters(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Returns the constant whose stored name equals v exactly, so "SubGrid" gives SUB_GRID, while
   * "Subgrid" or null throws IllegalArgumentException.
   */
  public static RibbonLocationFilters fromValue(String v) {
    for (RibbonLocationFilters c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
