/*
 * Pairs each constant with the lower-case string returned by getValue, for example FULL with
 * "full".
 */
package com.garletia.connectors.api.metadata;

public enum FormatQueryParamEnum {

  MINIMAL("minimal"),
  FULL("full"),
  RAW("raw"),
  METADATA("metadata");

  private String value;

  FormatQueryParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
