/*
 * Three status values, each holding the lowercase string returned by getValue.
 */
package com.garletia.connectors.twilio.api.metadata;

public enum StatusQueryParamEnum {
  ACTIVE("active"),
  SUSPENDED("suspended"),
  CLOSED("closed");

  private String value;

  StatusQueryParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
