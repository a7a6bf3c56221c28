package com.garletia.connectivity.rest.commons.internal.model.common;

/**
 * A named expression, such as a header of a request a resolver sends.
 */
public class Argument {

  private final String name;
  private final Expression value;

  /**
   * Neither name nor value is checked; both may be null.
   */
  public Argument(String name, Expression value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public Expression getValue() {
    return value;
  }
}
