package com.garletia.connectors.jira.api.metadata;

/**
 * Each value keeps its leading "+", which marks ascending order. Removing the sign changes the
 * string sent.
 */
public enum GetRestApi3FieldSearchOperationOrderByEnum {

  /**
   * Sorts by increasing count of contexts.
   */
  CONTEXTS_COUNT("+contextsCount"),
  /**
   * Sorts by increasing last used status.
   */
  LAST_USED("+lastUsed"),
  /**
   * Sorts by increasing field name.
   */
  NAME("+name"),
  /**
   * Sorts by increasing count of screens.
   */
  SCREENS_COUNT("+screensCount");

  private String value;

  GetRestApi3FieldSearchOperationOrderByEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
