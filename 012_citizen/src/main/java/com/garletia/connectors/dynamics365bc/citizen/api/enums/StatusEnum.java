/*
 * Overrides toString to return each constant's stored string, so IN_REVIEW yields In_x0020_Review,
 * not its name.
 */
package com.garletia.connectors.dynamics365bc.citizen.api.enums;

public enum StatusEnum {
  DRAFT("Draft"),
  IN_REVIEW("In_x0020_Review"),
  OPEN("Open");

  private String repr;

  StatusEnum(String repr) {
    this.repr = repr;
  }

  @Override
  public String toString() {
    return repr;
  }
}
