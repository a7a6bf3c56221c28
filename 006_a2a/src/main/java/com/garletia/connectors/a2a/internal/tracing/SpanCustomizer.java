/*
 * Base class for labelling the current tracing span of an HTTP request. customizeSpan asks the
 * subclass for method, span kind and flavor and writes them through the trace context manager.
 * Protocol and URI are declared for subclasses but are not read here.
 */
package com.garletia.connectors.a2a.internal.tracing;

import java.net.URI;
import java.net.URISyntaxException;

import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the span customizers: names the current span after the HTTP method and sets the
 * attributes common to inbound and outbound requests.
 */
public abstract class SpanCustomizer {

  private static final Logger LOGGER = LoggerFactory.getLogger(SpanCustomizer.class);

  protected final DistributedTraceContextManager traceContextManager;

  protected SpanCustomizer(DistributedTraceContextManager traceContextManager) {
    this.traceContextManager = traceContextManager;
  }

  public void customizeSpan() {
    // Catches any Throwable, Errors included, logs it as a warning and goes on, so a tracing
    // failure does not reach the caller. Steps after the failing call are skipped.
    try {
      // getMethod is called twice: once for the span name and once for the http.method attribute.
      traceContextManager.setCurrentSpanName(getMethod());
      traceContextManager.addCurrentSpanAttribute("span.kind.override", getSpanKind());
      traceContextManager.addCurrentSpanAttribute("http.method", getMethod());
      String flavor = getFlavor();
      // Flavor is optional. A null flavor adds no http.flavor attribute.
      if (flavor != null) {
        traceContextManager.addCurrentSpanAttribute("http.flavor", flavor);
      }
    } catch (Throwable e) {
      LOGGER.warn("Error on setting span attributes.", e);
    }
  }

  public abstract String getProtocol();

  public abstract String getMethod();

  public abstract String getFlavor();

  public abstract URI getURI() throws URISyntaxException;

  protected abstract String getSpanKind();
}
