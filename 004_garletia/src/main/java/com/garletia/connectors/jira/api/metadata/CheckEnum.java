package com.garletia.connectors.jira.api.metadata;

/**
 * The checks run on Jira expressions. getValue() is the value as Jira spells it.
 */
public enum CheckEnum {

  /**
   * The strings, not the constant names, carry Jira's spelling, so keep them lower case.
   */
  SYNTAX("syntax"),
  TYPE("type"),
  COMPLEXITY("complexity");

  private final String value;

  CheckEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
