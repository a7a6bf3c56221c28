package com.garletia.connectors.sharepoint.internal.service.security.okta;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic class that can be used to parse okta api request and response objects
 */
public abstract class OktaApiObject {
  /**
   * Collects JSON properties without a matching field so they are kept and written back on
   * serialization.
   */
  private Map<String, Object> unmapped = new HashMap<>();

  @JsonAnyGetter
  public Map<String, Object> getUnmapped() {
    return unmapped;
  }

  @JsonAnySetter
  public void handleUnknown(String key, Object value) {
    unmapped.put(key, value);
  }
}
