/*
 * Lists three format choices, each with the lower-case string getValue returns; unlike
 * FormatQueryParamEnum, it has no RAW constant.
 */
package com.garletia.connectors.api.metadata;

public enum GmailusersthreadsgetOperationFormatQueryParamEnum {

  FULL("full"),
  METADATA("metadata"),
  MINIMAL("minimal");

  private String value;

  GmailusersthreadsgetOperationFormatQueryParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
