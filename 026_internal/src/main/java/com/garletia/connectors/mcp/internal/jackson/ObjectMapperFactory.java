package com.garletia.connectors.mcp.internal.jackson;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one JSON mapper of the connector: unknown properties are ignored, as MCP peers add fields.
 */
public final class ObjectMapperFactory {

  /**
   * Shared across threads and callers, so change no settings after creation.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  private ObjectMapperFactory() {}

  public static ObjectMapper get() {
    return MAPPER;
  }
}
