package com.garletia.connectors.jira.api.metadata;

/**
 * The sign prefix sets direction: "+" sorts ascending and "-" sorts descending, as ARCHIVED_DATE
 * and DELETED_DATE do. Constant names do not show the direction.
 */
public enum GetRestApi3ProjectSearchOperationOrderByEnum {

  /**
   * Sorts by project category.
   */
  CATEGORY("+category"),
  /**
   * Sorts by project key.
   */
  KEY("+key"),
  /**
   * Sorts by project name.
   */
  NAME("+name"),
  /**
   * Sorts by project lead.
   */
  OWNER("+owner"),
  /**
   * Sorts by issue count.
   */
  ISSUE_COUNT("+issueCount"),
  /**
   * Sorts by last issue update date.
   */
  LAST_ISSUE_UPDATED_DATE("+lastIssueUpdatedDate"),
  /**
   * Sorts by archived date in descending order.
   */
  ARCHIVED_DATE("-archivedDate"),
  /**
   * Sorts by deleted date in descending order.
   */
  DELETED_DATE("-deletedDate");

  private String value;

  GetRestApi3ProjectSearchOperationOrderByEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
