/*
 * A Jackson-bound project with its id, key, name and issue types, each issue type read as a
 * JiraObject; ProjectResponse pages hold these.
 */
package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A Jira project with its issue types.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Project {

  private String id;
  private String key;
  private String name;
  /**
   * Maps the JSON issueTypes array onto issueTypeList; the initial empty list remains when the key
   * is absent, so callers can iterate without a null check.
   */
  @JsonProperty("issueTypes")
  private List<JiraObject> issueTypeList = new ArrayList<>();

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

  public List<JiraObject> getIssueTypeList() {
    return issueTypeList;
  }

  public void setIssueTypeList(List<JiraObject> issueTypeList) {
    this.issueTypeList = issueTypeList;
  }
}
