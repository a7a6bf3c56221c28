/*
 * Three conference status values, each holding the lowercase, hyphenated string that getValue
 * returns.
 */
package com.garletia.connectors.twilio.api.metadata;

public enum ListConferenceOperationStatusQueryParamEnum {
  INIT("init"),
  IN_PROGRESS("in-progress"),
  COMPLETED("completed");

  private String value;

  ListConferenceOperationStatusQueryParamEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
