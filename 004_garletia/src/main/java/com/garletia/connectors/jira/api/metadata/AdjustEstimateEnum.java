package com.garletia.connectors.jira.api.metadata;

/**
 * Each constant carries the exact lowercase string sent to the API. getValue() returns that
 * string, not name().
 */
public enum AdjustEstimateEnum {

  /**
   * Enter a new estimate for the issue
   */
  NEW("new"),
  /**
   * Leave the estimate unchanged
   */
  LEAVE("leave"),
  /**
   * Set the time remaining to a specific value
   */
  MANUAL("manual"),
  /**
   * Set the time remaining to the default time estimate for the workflow is set.
   */
  AUTO("auto");

  /**
   * Fixed per constant and set only in the constructor.
   */
  private String value;

  AdjustEstimateEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
