/*
 * Holds the id, key and name of one entry of a Jira listing, bound by Jackson with unknown
 * properties dropped.
 */
package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonAlias;

/**
 * An id/key/name triple of a Jira listing (a user gives its accountId and displayName).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JiraObject {

  /**
   * Jackson also fills id from accountId, so user entries carry their account id here.
   */
  @JsonAlias("accountId")
  private String id;
  private String key;
  /**
   * In the same way, displayName fills name for users.
   */
  @JsonAlias("displayName")
  private String name;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
