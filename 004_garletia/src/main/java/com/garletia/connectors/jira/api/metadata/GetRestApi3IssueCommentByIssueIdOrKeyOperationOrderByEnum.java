/*
 * Holds the only sort option for listing an issue's comments; getValue returns "+created", where
 * the leading plus means increasing order.
 */
package com.garletia.connectors.jira.api.metadata;

public enum GetRestApi3IssueCommentByIssueIdOrKeyOperationOrderByEnum {

  /**
   * Sorts comments by increasing date of creation.
   */
  CREATED("+created");

  private String value;

  GetRestApi3IssueCommentByIssueIdOrKeyOperationOrderByEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
