/*
 * Reads only the results array of a collection answer, each entry as a map; the list starts empty,
 * so an answer without results gives an empty list rather than null.
 */
package com.garletia.connectors.sharepoint.internal.service.mapping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A collection answer ({@code results}) read as maps. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharepointListOfMapResult {

  @JsonProperty("results")
  private List<Map<String, Object>> results = new ArrayList<>();

  public List<Map<String, Object>> getResults() {
    return results;
  }
}
