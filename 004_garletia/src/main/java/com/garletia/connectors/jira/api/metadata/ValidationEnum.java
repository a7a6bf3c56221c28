package com.garletia.connectors.jira.api.metadata;

/**
 * How a JQL query is validated. getValue() is the value as Jira spells it.
 */
public enum ValidationEnum {

  /**
   * These are the same strings as the first three of ValidateQueryEnum, without true and false.
   */
  STRICT("strict"),
  WARN("warn"),
  NONE("none");

  private final String value;

  ValidationEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
