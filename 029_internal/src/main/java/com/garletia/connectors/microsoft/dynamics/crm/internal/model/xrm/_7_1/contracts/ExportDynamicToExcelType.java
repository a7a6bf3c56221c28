/*
 * Binds the two ExportDynamicToExcelType XML values, DynamicImport and DynamicExport, to
 * constants, and value() and fromValue convert in both directions.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
@XmlType(name = "ExportDynamicToExcelType")
@XmlEnum
public enum ExportDynamicToExcelType {
  @XmlEnumValue("DynamicImport")
  DYNAMIC_IMPORT("DynamicImport"),
  @XmlEnumValue("DynamicExport")
  DYNAMIC_EXPORT("DynamicExport");

  private final String value;

  ExportDynamicToExcelType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans values() in declaration order and returns the first exact match; a string matching
   * neither constant throws IllegalArgumentException with that string as its message.
   */
  public static ExportDynamicToExcelType fromValue(String v) {
    for (ExportDynamicToExcelType c : values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
