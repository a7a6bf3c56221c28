/*
 * Lists the two kinds of owner an avatar can belong to, each paired with the lowercase string that
 * getValue returns.
 */
package com.garletia.connectors.jira.api.metadata;

public enum GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum {

  PROJECT("project"),
  ISSUETYPE("issuetype");

  private String value;

  GetRestApi3UniversalAvatarTypeOwnerByTypeEntityIdOperationTypeEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
