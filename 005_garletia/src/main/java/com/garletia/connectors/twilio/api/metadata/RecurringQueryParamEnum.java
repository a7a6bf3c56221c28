package com.garletia.connectors.twilio.api.metadata;

/**
 * Recurring intervals of usage triggers; getValue gives the text Twilio takes for each.
 */
public enum RecurringQueryParamEnum {
  DAILY("daily"),
  MONTHLY("monthly"),
  YEARLY("yearly"),
  ALLTIME("alltime");

  private final String value;

  RecurringQueryParamEnum(String value) {
    this.value = value;
  }

  /**
   * Use getValue, not name(): DAILY.name() is "DAILY", but the text here is "daily".
   */
  public String getValue() {
    return value;
  }
}
