package com.garletia.connectivity.rest.commons.api.binding;

/**
 * A request or response part bound to a value: a literal, or an expression evaluated when the
 * request is built.
 */
public class ParameterBinding {

  private final String key;
  private final String value;

  /**
   * No checks are made, so null keys and values are kept as given.
   */
  public ParameterBinding(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // A null part prints as "null", e.g. "id=null".
    return key + "=" + value;
  }
}
