package com.garletia.connectors.jira.api.model.enumTypes;

/**
 * The default assignee of a project. getValue() is the value as Jira spells it.
 */
public enum AssigneeTypeEnum {

  /**
   * Here the values are upper case, the same as the constant names.
   */
  PROJECT_LEAD("PROJECT_LEAD"),
  UNASSIGNED("UNASSIGNED");

  private final String value;

  AssigneeTypeEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
