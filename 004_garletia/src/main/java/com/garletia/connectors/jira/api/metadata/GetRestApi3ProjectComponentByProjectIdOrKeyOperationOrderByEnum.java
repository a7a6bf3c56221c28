package com.garletia.connectors.jira.api.metadata;

/**
 * Values keep the "+" ascending prefix in the string sent.
 */
public enum GetRestApi3ProjectComponentByProjectIdOrKeyOperationOrderByEnum {

  /**
   * Sorts by increasing description.
   */
  DESCRIPTION("+description"),
  /**
   * Sorts by increasing issue count.
   */
  ISSUE_COUNT("+issueCount"),
  /**
   * Sorts by increasing lead.
   */
  LEAD("+lead"),
  /**
   * Sorts by increasing name.
   */
  NAME("+name");

  private String value;

  GetRestApi3ProjectComponentByProjectIdOrKeyOperationOrderByEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
