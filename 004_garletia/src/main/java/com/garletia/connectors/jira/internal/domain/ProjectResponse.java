package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of projects: values, total, maxResults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectResponse {

  private List<Project> values = new ArrayList<>();
  private Long total;
  private Integer maxResults;

  public List<Project> getValues() {
    return values;
  }

  public void setValues(List<Project> values) {
    this.values = values;
  }

  public Long getTotal() {
    return total;
  }

  public void setTotal(Long total) {
    this.total = total;
  }

  public Integer getMaxResults() {
    return maxResults;
  }

  public void setMaxResults(Integer maxResults) {
    this.maxResults = maxResults;
  }
}
