/*
 * One Jackson-bound type serves both shapes: a plain status, or an issue type whose statuses list
 * nests further Status entries.
 */
package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A status, or (in /project/{key}/statuses) an issue type with its statuses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Status {

  private String id;
  private String name;
  /**
   * Keeps the initial empty list for plain statuses, which have no statuses key.
   */
  private List<Status> statuses = new ArrayList<>();

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<Status> getStatuses() {
    return statuses;
  }

  public void setStatuses(List<Status> statuses) {
    this.statuses = statuses;
  }
}
