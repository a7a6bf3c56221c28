/*
 * Names three kinds of workflow rule (post function, condition and validator), each carrying the
 * lowercase string that getValue returns.
 */
package com.garletia.connectors.jira.api.metadata;

public enum GetRestApi3WorkflowRuleConfigOperationTypesEnum {

  POSTFUNCTION("postfunction"),
  CONDITION("condition"),
  VALIDATOR("validator");

  private String value;

  GetRestApi3WorkflowRuleConfigOperationTypesEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
