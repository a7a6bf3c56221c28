/*
 * Groups the connection options for outbound WebSocket sockets into the SDK's Client Settings,
 * Proxy and Authentication tabs. These cover the target host, port and base path, the protocol and
 * TLS context, default headers and query parameters, an idle timeout with its unit, redirect and
 * header-case flags, a connection cap, a proxy and an authentication setting. Beyond plain getters
 * and setters, its own logic converts the idle timeout to an int millisecond count that cannot
 * overflow. It also gives value-based equals and hashCode, so two instances holding equal settings
 * compare as equal.
 */
package com.garletia.connectors.ws.api.client;

import static java.lang.Integer.MAX_VALUE;
import static java.lang.Math.toIntExact;
import static java.util.concurrent.TimeUnit.MINUTES;
import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.garletia.connectors.ws.api.client.proxy.HttpProxyConfig;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.ws.WebSocketProtocol;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.Host;
import org.mule.sdk.api.annotation.semantics.connectivity.Port;
import org.mule.sdk.api.annotation.semantics.connectivity.UrlPath;

/**
 * A reusable configuration element for outbound WebSocket connections.
 */
public class WebSocketClientSettings {

  public static final String DEFAULT_MAX_CONNECTIONS = "-1";

  /**
   * The host of the server to which the message will be sent.
   */
  @Parameter
  @Optional
  @Example("www.garletia.com")
  @Placement(order = 1, tab = "Client Settings")
  @Summary("Host where the requests will be sent.")
  @Host
  private String host;
  /**
   * The server port to send the message.
   */
  @Parameter
  @Optional
  @Placement(order = 2, tab = "Client Settings")
  @Summary("Port where the requests will be sent")
  @Port
  private Integer port;
  /**
   * Base path to use for all outbound sockets that reference this config.
   */
  @Parameter
  @Optional(defaultValue = "/")
  @Placement(order = 3, tab = "Client Settings")
  @Summary("Base path to use for all outbound sockets that reference this config.")
  @UrlPath
  private String basePath;
  /**
   * Protocol to use for outbound communication
   */
  @Parameter
  @Optional(defaultValue = "WS")
  @Expression(NOT_SUPPORTED)
  @Summary("Protocol to use for outbound communication.")
  @Placement(order = 4, tab = "Client Settings")
  private WebSocketProtocol protocol;
  /**
   * Reference to a TLS config element. This will enable WSS for outbound sockets
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Outbound TLS Configuration")
  @Placement(order = 5, tab = "Client Settings")
  @Summary("Reference to a TLS config element. This will enable WSS for outbound sockets")
  private TlsContextFactory tlsContext;
  /**
   * Default HTTP headers the message should include.
   */
  @Parameter
  @Optional
  @NullSafe
  @Placement(tab = "Client Settings", order = 6)
  @Summary("Default HTTP headers the message should include.")
  private List<RequestHeader> defaultHeaders;
  /**
   * Default Query parameters the request should include.
   */
  @Parameter
  @Optional
  @NullSafe
  @DisplayName("Query Parameters")
  @Placement(tab = "Client Settings", order = 7)
  @Summary("Default Query parameters the request should include.")
  private List<QueryParam> defaultQueryParams;
  /**
   * A timeout for idle connections to be closed. If not specified, there'll be no timeout.
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Client Settings", order = 8)
  @Summary("A timeout for idle connections to be closed. If not specified, there'll be no timeout")
  private Integer connectionIdleTimeout;
  /**
   * Timeout unit that qualifies the connectionIdleTimeout
   */
  @Parameter
  @Optional(defaultValue = "MINUTES")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Client Settings", order = 9)
  @Summary("Timeout unit that qualifies the connectionIdleTimeout")
  private TimeUnit connectionIdleTimeoutUnit = MINUTES;
  /**
   * Specifies whether to follow redirects or not.
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Placement(tab = "Client Settings", order = 10)
  @Summary("Specifies whether to follow redirects or not.")
  @ExcludeFromConnectivitySchema
  private boolean followRedirects;
  /**
   * If it is set, all headers will be available with the case they have. Otherwise, they will be transformed to lowercase.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @Placement(tab = "Client Settings", order = 11)
  @ExcludeFromConnectivitySchema
  private boolean preserveHeadersCase = false;
  /***
   * Sets the maximum number of connections a client may have.
   */
  @Parameter
  @Optional(defaultValue = DEFAULT_MAX_CONNECTIONS)
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Client Settings", order = 12)
  @ExcludeFromConnectivitySchema
  private Integer maxConnections;
  /**
   * A reusable configuration element for outbound connections through a proxy.
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @Summary("Reusable configuration element for outbound connections through a proxy")
  @Placement(tab = "Proxy")
  private HttpProxyConfig proxyConfig;
  /**
   * Optional authentication setting placed on its own tab; it is null when none is configured, and
   * equals and hashCode both take it into account.
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Authentication")
  private HttpRequestAuthentication authentication;

  public void setPort(Integer port) {
    this.port = port;
  }

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public void setProtocol(WebSocketProtocol protocol) {
    this.protocol = protocol;
  }

  public void setDefaultHeaders(List<RequestHeader> defaultHeaders) {
    this.defaultHeaders = defaultHeaders;
  }

  public void setDefaultQueryParams(List<QueryParam> defaultQueryParams) {
    this.defaultQueryParams = defaultQueryParams;
  }

  /**
   * Raw configured value, null when no timeout was set; getConnectionIdleTimeoutMillis gives the
   * value in milliseconds.
   */
  public Integer getConnectionIdleTimeout() {
    return connectionIdleTimeout;
  }

  public void setConnectionIdleTimeout(Integer connectionIdleTimeout) {
    this.connectionIdleTimeout = connectionIdleTimeout;
  }

  /**
   * Defaults to MINUTES both through the annotation and through the field initializer, so an
   * instance built with the plain constructor already has a unit.
   */
  public TimeUnit getConnectionIdleTimeoutUnit() {
    return connectionIdleTimeoutUnit;
  }

  public void setConnectionIdleTimeoutUnit(TimeUnit connectionIdleTimeoutUnit) {
    this.connectionIdleTimeoutUnit = connectionIdleTimeoutUnit;
  }

  /**
   * The field has no initializer, so a plain new instance reports false from isFollowRedirects
   * until the SDK applies its default of true or this setter is called.
   */
  public void setFollowRedirects(boolean followRedirects) {
    this.followRedirects = followRedirects;
  }

  public void setPreserveHeadersCase(boolean preserveHeadersCase) {
    this.preserveHeadersCase = preserveHeadersCase;
  }

  public void setMaxConnections(Integer maxConnections) {
    this.maxConnections = maxConnections;
  }

  public void setProxyConfig(HttpProxyConfig proxyConfig) {
    this.proxyConfig = proxyConfig;
  }

  public void setAuthentication(HttpRequestAuthentication authentication) {
    this.authentication = authentication;
  }

  /**
   * Converts the configured timeout to milliseconds with the configured unit; for example, 5
   * MINUTES gives 300000. A null timeout yields the largest int, matching the no-timeout case in
   * the field description. TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing,
   * and toIntExact throws when the long does not fit an int. For example, 36000 MINUTES is
   * 2,160,000,000 ms, above 2,147,483,647, and the catch turns that into MAX_VALUE as well.
   */
  public int getConnectionIdleTimeoutMillis() {
    try {
      return connectionIdleTimeout != null ? toIntExact(connectionIdleTimeoutUnit.toMillis(connectionIdleTimeout)) : MAX_VALUE;
    } catch (ArithmeticException e) {
      return MAX_VALUE;
    }
  }

  public WebSocketProtocol getProtocol() {
    return protocol;
  }

  public String getHost() {
    return host;
  }

  public Integer getPort() {
    return port;
  }

  /**
   * The field has no initializer, so this is null unless the SDK default of -1 or a setter value
   * was applied.
   */
  public Integer getMaxConnections() {
    return maxConnections;
  }

  public boolean isFollowRedirects() {
    return followRedirects;
  }

  public List<RequestHeader> getDefaultHeaders() {
    return defaultHeaders;
  }

  public List<QueryParam> getDefaultQueryParams() {
    return defaultQueryParams;
  }

  /**
   * This getter only reports the flag; it does no case conversion of headers itself.
   */
  public boolean isPreserveHeadersCase() {
    return preserveHeadersCase;
  }

  public String getBasePath() {
    return basePath;
  }

  public TlsContextFactory getTlsContext() {
    return tlsContext;
  }

  public void setTlsContext(TlsContextFactory tlsContext) {
    this.tlsContext = tlsContext;
  }

  public HttpProxyConfig getProxyConfig() {
    return proxyConfig;
  }

  public HttpRequestAuthentication getAuthentication() {
    return authentication;
  }

  /**
   * Two instances are equal only if they are of exactly the same class and every compared setting
   * matches. The protocol enum is compared by identity and the lists by List.equals, so the order
   * of headers and query parameters matters and elements are compared by their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    WebSocketClientSettings that = (WebSocketClientSettings) o;
    return followRedirects == that.followRedirects &&
        preserveHeadersCase == that.preserveHeadersCase &&
        Objects.equals(basePath, that.basePath) &&
        Objects.equals(host, that.host) &&
        Objects.equals(port, that.port) &&
        protocol == that.protocol &&
        Objects.equals(tlsContext, that.tlsContext) &&
        Objects.equals(defaultHeaders, that.defaultHeaders) &&
        Objects.equals(defaultQueryParams, that.defaultQueryParams) &&
        Objects.equals(connectionIdleTimeout, that.connectionIdleTimeout) &&
        Objects.equals(maxConnections, that.maxConnections) &&
        Objects.equals(proxyConfig, that.proxyConfig) &&
        Objects.equals(authentication, that.authentication);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal instances always get the same
    // hash code, as HashMap and HashSet keys require.
    return Objects.hash(basePath, host, port, protocol, tlsContext, defaultHeaders, defaultQueryParams,
                        connectionIdleTimeout, followRedirects, preserveHeadersCase, maxConnections, proxyConfig,
                        authentication);
  }

}
