/*
 * Reports an incoming HTTP request as a SERVER span in the Mule distributed tracing context. The
 * constructor records the request's path, host, port, version, scheme, headers and method.
 * customizeSpan first runs the base customization, then adopts the request headers as the remote
 * trace context and adds host, path, port, scheme and user-agent attributes. The overridden
 * getters return the protocol, method, flavor and URI derived from the same fields.
 */
package com.garletia.connectors.a2a.internal.tracing;

import java.net.URI;
import java.net.URISyntaxException;

import org.mule.runtime.api.util.MultiMap;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InboundSpanCustomizer extends SpanCustomizer {

  private static final Logger LOGGER = LoggerFactory.getLogger(InboundSpanCustomizer.class);

  private static final String HTTP_TARGET = "http.target";
  private static final String NET_HOST_NAME = "net.host.name";
  private static final String NET_HOST_PORT = "net.host.port";
  private static final String HTTP_USER_AGENT = "http.user_agent";
  private static final String HTTP_SCHEME = "http.scheme";
  private static final String HTTP_ROUTE = "http.route";
  private static final String SPAN_KIND_NAME = "SERVER";

  private String path;
  private String host;
  private Integer port;
  private String version;
  private String scheme;
  private MultiMap<String, String> headers;
  private String method;

  public InboundSpanCustomizer(DistributedTraceContextManager traceContextManager, String path, String host, Integer port,
                               String version, String scheme, MultiMap<String, String> headers, String method) {
    super(traceContextManager);
    this.path = path;
    this.host = host;
    this.port = port;
    this.version = version;
    this.scheme = scheme;
    // Null headers become an empty map, so customizeSpan can pass them on and call get on them
    // without a null check.
    this.headers = headers != null ? headers : MultiMap.emptyMultiMap();
    this.method = method;
  }

  @Override
  public void customizeSpan() {
    super.customizeSpan();
    // Any failure, including a URISyntaxException from getURI, is only logged, and attributes
    // added before the failure stay on the span.
    try {
      // Trace propagation headers sent by the caller become the remote context, which links this
      // span to the caller's trace.
      traceContextManager.setRemoteTraceContextMap(headers);
      traceContextManager.addCurrentSpanAttribute(HTTP_TARGET, path);
      traceContextManager.addCurrentSpanAttribute(NET_HOST_NAME, host);
      // The port is read back through getURI, so a URI that cannot be built skips this attribute
      // and every later one.
      traceContextManager.addCurrentSpanAttribute(NET_HOST_PORT, String.valueOf(getURI().getPort()));
      traceContextManager.addCurrentSpanAttribute(HTTP_SCHEME, scheme);
      traceContextManager.addCurrentSpanAttribute(HTTP_ROUTE, path);

      String userAgent = headers.get("User-Agent");
      // The user-agent attribute is added only when the header is present.
      if (userAgent != null) {
        traceContextManager.addCurrentSpanAttribute(HTTP_USER_AGENT, userAgent);
      }
    } catch (Throwable e) {
      LOGGER.warn("Error on setting listener span attributes.", e);
    }
  }

  @Override
  public String getProtocol() {
    return scheme.toUpperCase();
  }

  @Override
  public String getMethod() {
    return method.toUpperCase();
  }

  @Override
  public String getFlavor() {
    return resolveFlavor(version);
  }

  private String resolveFlavor(String version) {
    if (version == null) {
      return null;
    }
    // Returns the text after the first slash, so "HTTP/1.1" gives "1.1"; with no slash, indexOf
    // returns -1 and the whole string is returned.
    return version.substring(version.indexOf("/") + 1);
  }

  @Override
  public URI getURI() throws URISyntaxException {
    // User info, query and fragment are left null. java.net.URI rejects a non-empty path that does
    // not start with "/" when a scheme is given.
    return new URI(scheme, null, host, port, path, null, null);
  }

  @Override
  protected String getSpanKind() {
    return SPAN_KIND_NAME;
  }
}
