/*
 * Pairs each constant with a fixed string read via getValue; toString still returns the constant
 * name.
 */
package com.garletia.connectors.dynamics365bc.citizen.api.enums;

public enum CustomerBlockedEnum {
  NONE("_x0020_"),
  SHIP("Ship"),
  INVOICE("Invoice"),
  ALL("All");

  private String value;

  CustomerBlockedEnum(String val) {
    this.value = val;
  }

  public String getValue() {
    return value;
  }
}
