package com.garletia.connectors.jira.api.metadata;

/**
 * The type of fields searched. getValue() is the value as Jira spells it.
 */
public enum TypesEnum {

  /**
   * The strings, not the constant names, carry Jira's spelling, so keep them lower case.
   */
  CUSTOM("custom"),
  SYSTEM("system");

  private final String value;

  TypesEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
