package com.garletia.connectors.sharepoint.internal.service.mapping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import java.util.Map;

/** One page of list items; {@code __next} is the URL of the next page, if any. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharepointListItemResults {

  /**
   * Stays null when the answer has no results key.
   */
  @JsonProperty("results")
  private List<Map<String, Object>> results;
  /**
   * Null on the last page, which ends paging.
   */
  @JsonProperty("__next")
  private String next;

  public List<Map<String, Object>> getResults() {
    return results;
  }

  public String getNext() {
    return next;
  }
}
