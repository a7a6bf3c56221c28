/*
 * Three trigger values, each holding the lowercase string getValue returns.
 */
package com.garletia.connectors.twilio.api.metadata;

public enum TriggerByQueryParamEnum {
  COUNT("count"),
  USAGE("usage"),
  PRICE("price");

  private String value;

  TriggerByQueryParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
