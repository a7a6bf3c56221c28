package com.garletia.connectors.mcp.internal.server.connection.observer;

import org.mule.runtime.api.util.MultiMap;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;

/**
 * A request this connector sends as a client: its request object, the extra headers given by the
 * flow and the trace context.
 */
public class OutboundRequestContext {

  /**
   * Held as Object, so readers must check its type before casting.
   */
  private final Object message;
  private final MultiMap<String, String> additionalProperties;
  private final DistributedTraceContextManager traceContextManager;

  public OutboundRequestContext(Object message, MultiMap<String, String> additionalProperties,
                                DistributedTraceContextManager traceContextManager) {
    // Keeps the given references as they are; nothing is checked, so any field may be null.
    this.message = message;
    this.additionalProperties = additionalProperties;
    this.traceContextManager = traceContextManager;
  }

  public Object getMessage() {
    return message;
  }

  public MultiMap<String, String> getAdditionalProperties() {
    return additionalProperties;
  }

  public DistributedTraceContextManager getTraceContextManager() {
    return traceContextManager;
  }
}
