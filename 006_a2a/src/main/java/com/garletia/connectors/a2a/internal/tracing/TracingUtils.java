/*
 * Provides static helpers for tracing an HTTP exchange through a DistributedTraceContextManager.
 * They record a response status on the current span, describe an outbound request through
 * OutboundSpanCustomizer, and copy the remote trace context onto an outgoing request builder.
 */
package com.garletia.connectors.a2a.internal.tracing;

import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;
import org.slf4j.Logger;

public class TracingUtils {

  public static final String HTTP_STATUS_CODE = "http.status_code";
  public static final String SPAN_STATUS = "status.override";
  public static final String ERROR_STATUS = "ERROR";
  public static final String UNSET_STATUS = "UNSET";

  private TracingUtils() {

  }

  public static void traceResponseStatusCode(DistributedTraceContextManager traceContextManager, int statusCode,
                                             Logger logger) {
    // Failures are only logged; a null manager also ends up here as a NullPointerException.
    try {
      traceContextManager.addCurrentSpanAttribute(HTTP_STATUS_CODE, String.valueOf(statusCode));
      // Codes of 400 and above mark the span as an error, so 404 gives ERROR and 302 gives UNSET.
      traceContextManager.addCurrentSpanAttribute(SPAN_STATUS, statusCode >= 400 ? ERROR_STATUS : UNSET_STATUS);
    } catch (Throwable e) {
      logger.warn("An exception on processing the span http status code", e);
    }
  }

  public static void traceOutboundRequest(DistributedTraceContextManager traceContextManager, HttpRequest request) {
    // A null manager means tracing is off, so nothing happens.
    if (traceContextManager != null) {
      new OutboundSpanCustomizer(traceContextManager, request).customizeSpan();
    }
  }

  public static HttpRequestBuilder propagateTraceContext(HttpRequestBuilder httpBuilder,
                                                         DistributedTraceContextManager traceContextManager) {
    if (traceContextManager != null) {
      // Each entry of the remote context map is added as a request header, and the same builder is
      // returned so calls can be chained.
      traceContextManager.getRemoteTraceContextMap().forEach(httpBuilder::addHeader);
    }

    return httpBuilder;
  }

}
