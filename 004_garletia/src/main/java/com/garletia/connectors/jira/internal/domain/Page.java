package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a Jira listing: values, total, maxResults; each listing names its value type in a subclass.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Page<T> {

  /**
   * If values is absent, the list stays empty; an explicit null in the JSON replaces it with null.
   */
  private List<T> values = new ArrayList<>();
  /**
   * Total and maxResults are boxed types, so they stay null when the page omits them.
   */
  private Long total;
  private Integer maxResults;

  /**
   * T is erased at runtime, so only a subclass that fixes T lets Jackson build typed values.
   */
  public List<T> getValues() {
    return values;
  }

  public void setValues(List<T> values) {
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
