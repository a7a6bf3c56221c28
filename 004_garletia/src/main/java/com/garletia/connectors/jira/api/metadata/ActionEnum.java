package com.garletia.connectors.jira.api.metadata;

/**
 * Filter of the projects listed by what the user can do with them. getValue() is the value as Jira spells it.
 */
public enum ActionEnum {

  /**
   * The strings, not the constant names, carry Jira's spelling, so keep them lower case.
   */
  VIEW("view"),
  BROWSE("browse"),
  EDIT("edit");

  private final String value;

  ActionEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
