package com.garletia.connectors.azure.eventhubs.api;

import java.util.Map;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * An event to publish: its body and its custom metadata (sent as application properties).
 */
public class Event {

  @Parameter
  private String body;

  /**
   * Optional: getMetadata returns null when none is set.
   */
  @Parameter
  @Optional
  private Map<String, Object> metadata;

  public String getBody() {
    return body;
  }

  public Map<String, Object> getMetadata() {
    return metadata;
  }
}
