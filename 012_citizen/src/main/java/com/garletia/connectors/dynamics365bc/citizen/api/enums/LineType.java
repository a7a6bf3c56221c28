/*
 * Each constant's toString returns its fixed string; the SalesOrderLine constructors store that
 * string, not the enum.
 */
package com.garletia.connectors.dynamics365bc.citizen.api.enums;

public enum LineType {
  COMMENT("Comment"),
  ITEM("Item"),
  ACCOUNT("Account");

  private final String type;

  LineType(String type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return type;
  }
}
