package com.garletia.connectors.jira.api.metadata;

/**
 * The status of a project. getValue() is the value as Jira spells it.
 */
public enum StatusesEnum {

  /**
   * The strings, not the constant names, carry Jira's spelling, so keep them lower case.
   */
  LIVE("live"),
  ARCHIVED("archived"),
  DELETED("deleted");

  private final String value;

  StatusesEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
