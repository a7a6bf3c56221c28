/*
 * Reports an outgoing HTTP request as a CLIENT span. Every value comes from the HttpRequest held
 * by the instance: the URI gives the URL, peer name and port attributes, and the request's
 * protocol is mapped to a version string for the flavor. customizeSpan runs the base customization
 * before it adds its own attributes.
 */
package com.garletia.connectors.a2a.internal.tracing;

import java.net.URI;

import org.mule.runtime.http.api.domain.HttpProtocol;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OutboundSpanCustomizer extends SpanCustomizer {

  private static final Logger LOGGER = LoggerFactory.getLogger(OutboundSpanCustomizer.class);

  private static final String HTTP_URL = "http.url";
  private static final String NET_PEER_PORT = "net.peer.port";
  private static final String NET_PEER_NAME = "net.peer.name";
  private static final String SPAN_KIND_NAME = "CLIENT";
  private static final String PROTOCOL_VERSION_0_9 = "0.9";
  private static final String PROTOCOL_VERSION_1_0 = "1.0";
  private static final String PROTOCOL_VERSION_1_1 = "1.1";
  /**
   * The single source for all getters and attributes.
   */
  private final HttpRequest httpRequest;

  public OutboundSpanCustomizer(DistributedTraceContextManager traceContextManager, HttpRequest httpRequest) {
    super(traceContextManager);
    this.httpRequest = httpRequest;
  }

  @Override
  public void customizeSpan() {
    super.customizeSpan();
    // Any failure while reading or converting the URI is logged as a warning and does not fail the
    // request.
    try {
      traceContextManager.addCurrentSpanAttribute(HTTP_URL, getURI().toString());
      if (getURI().getPort() == -1) {
        traceContextManager.addCurrentSpanAttribute(NET_PEER_PORT, String.valueOf(getURI().toURL().getDefaultPort()));
      } else {
        traceContextManager.addCurrentSpanAttribute(NET_PEER_PORT, String.valueOf(getURI().getPort()));
      }
      traceContextManager.addCurrentSpanAttribute(NET_PEER_NAME, getURI().getHost());
    } catch (Throwable e) {
      LOGGER.warn("Error on setting the request span attributes", e);
    }
  }

  @Override
  public String getProtocol() {
    return httpRequest.getUri().getScheme().toUpperCase();
  }

  @Override
  public String getMethod() {
    return httpRequest.getMethod().toUpperCase();
  }

  @Override
  public String getFlavor() {
    return getHttpProtocolVersionFrom(httpRequest.getProtocol());
  }

  @Override
  public URI getURI() {
    return httpRequest.getUri();
  }

  @Override
  protected String getSpanKind() {
    return SPAN_KIND_NAME;
  }

  /**
   * A null protocol maps to null. Only HTTP_0_9 and HTTP_1_0 have their own strings, and every
   * other protocol value is reported as "1.1".
   */
  private static String getHttpProtocolVersionFrom(HttpProtocol protocol) {
    if (protocol == null) {
      return null;
    }
    if (protocol.equals(HttpProtocol.HTTP_0_9)) {
      return PROTOCOL_VERSION_0_9;
    } else if (protocol.equals(HttpProtocol.HTTP_1_0)) {
      return PROTOCOL_VERSION_1_0;
    } else {
      return PROTOCOL_VERSION_1_1;
    }
  }
}
