/*
 * Static helpers that link MCP HTTP traffic to distributed tracing. An inbound request's span is
 * customized from the request context's path, IP, port, HTTP version, scheme, extra properties and
 * method. An outbound span is customized from the HTTP request itself, and outgoing request
 * builders receive the remote trace context as headers. The helpers keep no state, and each call
 * builds a fresh span customizer.
 */
package com.garletia.connectors.mcp.internal.tracing;

import com.garletia.connectors.a2a.internal.tracing.InboundSpanCustomizer;
import com.garletia.connectors.a2a.internal.tracing.OutboundSpanCustomizer;
import com.garletia.connectors.mcp.internal.server.connection.observer.InboundRequestContext;

import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;

public final class TracingUtils {

  private TracingUtils() {}

  public static void traceInboundRequest(InboundRequestContext requestContext,
                                         DistributedTraceContextManager traceContextManager) {
    new InboundSpanCustomizer(traceContextManager, requestContext.getPath(), requestContext.getIp(), requestContext.getPort(),
                              requestContext.getHttpVersion(), requestContext.getScheme(),
                              requestContext.getAdditionalProperties(), requestContext.getMethod())
                                  .customizeSpan();
  }

  public static void traceOutboundRequest(HttpRequest httpRequest, DistributedTraceContextManager traceContextManager) {
    // With a null manager nothing is customized.
    if (traceContextManager != null) {
      new OutboundSpanCustomizer(traceContextManager, httpRequest).customizeSpan();
    }
  }

  public static HttpRequestBuilder propagateTraceContext(HttpRequestBuilder httpRequestBuilder,
                                                         DistributedTraceContextManager distributedTraceContext) {
    if (distributedTraceContext != null) {
      // Each entry of the remote trace context map becomes one header with the same name and
      // value. With a null manager the builder comes back unchanged, so callers can chain the call
      // either way.
      distributedTraceContext.getRemoteTraceContextMap().forEach(httpRequestBuilder::addHeader);
    }
    return httpRequestBuilder;
  }

}
