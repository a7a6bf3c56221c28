/*
 * Overrides toString so each constant yields its given string, e.g. NON_INVENTORY gives
 * Non-Inventory rather than its name.
 */
package com.garletia.connectors.dynamics365bc.citizen.api.enums;

public enum ItemTypeEnum {
  INVENTORY("Inventory"),
  SERVICE("Service"),
  NON_INVENTORY("Non-Inventory")
  ;

  private String repr;

  ItemTypeEnum(String repr) {
    this.repr = repr;
  }

  @Override
  public String toString() {
    return repr;
  }
}
