/*
 * Pairs each constant with a display string that toString returns instead of the constant name.
 */
package com.garletia.connectors.dynamics365bc.citizen.api.enums;

public enum CustomerTypeEnum {
  COMPANY("Company"),
  PERSON("Person"),
  ;

  private String repr;

  CustomerTypeEnum(String repr) {
    this.repr = repr;
  }

  @Override
  public String toString() {
    return repr;
  }
}
