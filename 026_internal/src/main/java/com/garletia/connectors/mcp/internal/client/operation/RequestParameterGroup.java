/*
 * Holds an optional map of extra properties supplied to a client operation and records it in the
 * messaging manager as an outbound request context, together with the outgoing message and the
 * trace context manager.
 */
package com.garletia.connectors.mcp.internal.client.operation;

import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.server.connection.observer.OutboundRequestContext;

import org.mule.runtime.api.util.MultiMap;
import org.mule.sdk.api.annotation.param.Content;
import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;

public class RequestParameterGroup {

  /** Additional properties tracked together with the outbound request */
  @Parameter
  @Optional(defaultValue = "#[null]")
  @Content
  private MultiMap<String, String> additionalProperties;

  /**
   * A new context is built on every call. additionalProperties is null here when the user left it
   * unset, because its default expression is #[null].
   */
  public void track(Object message, MessagingManager messagingManager,
                    DistributedTraceContextManager traceContextManager) {
    messagingManager.track(new OutboundRequestContext(message, additionalProperties, traceContextManager));
  }

  public MultiMap<String, String> getAdditionalProperties() {
    return additionalProperties;
  }
}
