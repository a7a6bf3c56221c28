package com.garletia.connectors.twilio.api.metadata;

/**
 * Statuses of calls; getValue gives the text Twilio takes for each.
 */
public enum ListCallOperationStatusQueryParamEnum {
  QUEUED("queued"),
  RINGING("ringing"),
  IN_PROGRESS("in-progress"),
  CANCELED("canceled"),
  COMPLETED("completed"),
  FAILED("failed"),
  BUSY("busy"),
  NO_ANSWER("no-answer");

  private final String value;

  ListCallOperationStatusQueryParamEnum(String value) {
    this.value = value;
  }

  /**
   * Use getValue, not name(): IN_PROGRESS and NO_ANSWER map to "in-progress" and "no-answer".
   */
  public String getValue() {
    return value;
  }
}
