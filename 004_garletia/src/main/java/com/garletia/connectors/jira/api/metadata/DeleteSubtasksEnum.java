package com.garletia.connectors.jira.api.metadata;

/**
 * The boolean is carried as the text "true" or "false", not as a Java boolean.
 */
public enum DeleteSubtasksEnum {

  /**
   * To delete the issue and its subtasks
   */
  TRUE("true"),
  /**
   * To try to delete the issue, which will only succeed if the issue has no subtasks. If the issue has subtasks, an error will be returned
   */
  FALSE("false");

  private String value;

  DeleteSubtasksEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
