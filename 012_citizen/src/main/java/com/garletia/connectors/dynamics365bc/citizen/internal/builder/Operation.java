package com.garletia.connectors.dynamics365bc.citizen.internal.builder;

/** OData comparison used in a $filter clause. */
public enum Operation {
  /**
   * repr is the OData operator written between field and value: LESS_OR_EQUAL gives "le".
   */
  EQUALS("eq"), LESS_OR_EQUAL("le"), GREATER_OR_EQUAL("ge");

  private final String repr;

  Operation(String repr) {
    this.repr = repr;
  }

  public String repr() {
    return repr;
  }
}
