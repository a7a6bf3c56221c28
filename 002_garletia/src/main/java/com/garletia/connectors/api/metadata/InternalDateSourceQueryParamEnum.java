/*
 * Pairs each constant with the camel-case string getValue returns, for example DATE_HEADER with
 * "dateHeader".
 */
package com.garletia.connectors.api.metadata;

public enum InternalDateSourceQueryParamEnum {

  RECEIVED_TIME("receivedTime"),
  DATE_HEADER("dateHeader");

  private String value;

  InternalDateSourceQueryParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
