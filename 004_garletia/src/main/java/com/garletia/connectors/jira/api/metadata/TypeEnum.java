package com.garletia.connectors.jira.api.metadata;

/**
 * The type of a system avatar. getValue() is the value as Jira spells it.
 */
public enum TypeEnum {

  /**
   * The strings, not the constant names, carry Jira's spelling, so keep them lower case.
   */
  ISSUETYPE("issuetype"),
  PROJECT("project"),
  USER("user");

  private final String value;

  TypeEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
