/*
 * Chooses whether live or draft workflows are included; getValue returns the lowercase string each
 * constant was declared with.
 */
package com.garletia.connectors.jira.api.metadata;

public enum WorkflowModeEnum {

  /**
   * Includes live workflows
   */
  LIVE("live"),
  /**
   * Includes draft workflows
   */
  DRAFT("draft");

  private String value;

  WorkflowModeEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
