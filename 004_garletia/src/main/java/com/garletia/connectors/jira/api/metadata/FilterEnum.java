package com.garletia.connectors.jira.api.metadata;

/**
 * The filter applied to the list of dashboards. getValue() is the value as Jira spells it.
 */
public enum FilterEnum {

  /**
   * The strings, not the constant names, carry Jira's spelling, so keep them lower case.
   */
  MY("my"),
  FAVOURITE("favourite");

  private final String value;

  FilterEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
