package com.garletia.connectivity.rest.commons.api.configuration;

/**
 * How a request body is sent: always chunked, never chunked (length known), or chosen by the body.
 */
public enum StreamingType {
  /**
   * Declaration order fixes ordinal() values, so reordering the constants changes them.
   */
  ALWAYS, NEVER, AUTO
}
