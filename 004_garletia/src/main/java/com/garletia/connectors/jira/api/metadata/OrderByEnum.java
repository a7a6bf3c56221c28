package com.garletia.connectors.jira.api.metadata;

/**
 * The field dashboards and filters are ordered by. getValue() is the value as Jira spells it.
 */
public enum OrderByEnum {

  DESCRIPTION("description"),
  /**
   * Multi-word values keep their underscores, as in favourite_count, because the string is Jira's
   * spelling.
   */
  FAVOURITE_COUNT("favourite_count"),
  ID("id"),
  IS_FAVOURITE("is_favourite"),
  NAME("name"),
  OWNER("owner");

  private final String value;

  OrderByEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
