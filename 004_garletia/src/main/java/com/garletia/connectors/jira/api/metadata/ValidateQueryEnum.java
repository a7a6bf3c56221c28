package com.garletia.connectors.jira.api.metadata;

/**
 * How a JQL query is validated. getValue() is the value as Jira spells it.
 */
public enum ValidateQueryEnum {

  STRICT("strict"),
  WARN("warn"),
  NONE("none"),
  /**
   * TRUE and FALSE exist only here; ValidationEnum offers just strict, warn and none.
   */
  TRUE("true"),
  FALSE("false");

  private final String value;

  ValidateQueryEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
