package com.garletia.connectors.jira.api.metadata;

/**
 * Each value carries the "+" ascending prefix; the date sorts put empty dates last.
 */
public enum GetRestApi3ProjectVersionByProjectIdOrKeyOperationOrderByEnum {

  /**
   * Sorts by increasing description.
   */
  DESCRIPTION("+description"),
  /**
   * Sorts by increasing name.
   */
  NAME("+name"),
  /**
   * Sorts by increasing release date, with empty dates placed at the end.
   */
  RELEASE_DATE("+releaseDate"),
  /**
   * Sorts by increasing sequence.
   */
  SEQUENCE("+sequence"),
  /**
   * Sorts by increasing start date, with empty dates placed at the end.
   */
  START_DATE("+startDate");

  private String value;

  GetRestApi3ProjectVersionByProjectIdOrKeyOperationOrderByEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
