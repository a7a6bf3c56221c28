package com.garletia.connectors.jira.api.metadata;

/**
 * The key of a project type. getValue() is the value as Jira spells it.
 */
public enum ProjectTypeKeyEnum {

  /**
   * SERVICE_DESK maps to service_desk; the string, not the constant name, is Jira's spelling.
   */
  SOFTWARE("software"),
  SERVICE_DESK("service_desk"),
  BUSINESS("business");

  private final String value;

  ProjectTypeKeyEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
