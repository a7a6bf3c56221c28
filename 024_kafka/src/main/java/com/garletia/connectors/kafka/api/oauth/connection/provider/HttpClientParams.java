/*
 * Holds the HTTP client settings for the OAuth token requests, as a plain bean that the Mule
 * extension runtime fills from the annotated fields and that other code reads through the getters.
 * Every parameter is optional and sits on the Advanced tab in the order set by @Placement. The
 * annotation defaults apply only when the runtime builds the object; an instance created with new
 * starts with Java defaults. No method holds logic beyond storing and returning values, and equals
 * and hashCode both cover all nine fields.
 */
package com.garletia.connectors.kafka.api.oauth.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Configurable properties for HTTP client connections.
 */
public class HttpClientParams {

  /**
   * Label for this parameter group, kept as a public constant.
   */
  public static final String PARAM_GROUP_NAME = "OAuth HTTP Client Configuration";
  /**
   * Primitive boolean, so a hand-built instance starts at false, while the runtime applies the
   * annotation default of true.
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 1, tab = "Advanced")
  @Summary("If false, each connection will be closed after the first request is completed.")
  private boolean usePersistentConnections;
  /**
   * Boxed Integer, so it can hold null when set through the setter; the annotation default of -1
   * means no limit on open connections.
   */
  @Parameter
  @Optional(defaultValue = "-1")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 2, tab = "Advanced")
  @Summary("The maximum number of outbound connections that will be kept open at the same time. By default the number of connections is unlimited.")
  private Integer maxConnections;
  /**
   * Milliseconds: the default of 30000 is 30 seconds, and the summary limits its effect to when
   * usePersistentConnections is true.
   */
  @Parameter
  @Optional(defaultValue = "30000")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 3, tab = "Advanced")
  @Summary("The number of milliseconds that a connection can remain idle before it is closed. The value of this attribute is only used when persistent connections are enabled.")
  private Integer connectionIdleTimeout;
  /**
   * When this is true, the caller must read the body in full, because a response larger than
   * responseBufferSize stops processing until space frees up.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 4, tab = "Advanced")
  @Summary("Whether received responses should be streamed, meaning processing will continue as soon as all headers are parsed and "
      +
      "the body streamed as it arrives. When enabled, the response MUST be eventually read since depending on the configured buffer size it may not fit into "
      +
      "memory and processing will stop until space is available.")
  private boolean streamResponse;
  /**
   * Plain int, unlike the Integer fields around it, so it can never be null; -1 is the default for
   * an unlimited buffer.
   */
  @Parameter
  @Optional(defaultValue = "-1")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 5, tab = "Advanced")
  @Summary("The space in bytes for the buffer where the HTTP response will be stored. By default, the space is not limited.")
  private int responseBufferSize;
  /**
   * No default value, so it stays null unless configured, and callers of getClientSocketProperties
   * must allow for null.
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @Placement(order = 6, tab = "Advanced")
  @Summary("Encapsulates the configurable properties for TCP client socket connections.")
  private TcpClientSocketParams clientSocketProperties;
  /**
   * Also null unless configured; it is read and written through getProxyConfig and setProxyConfig,
   * whose names differ from the field's.
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @Placement(order = 7, tab = "Advanced")
  @Summary("Reusable configuration element for outbound connections through a proxy.")
  private ProxyConfigParams proxyConfigParams;
  @Parameter
  @Optional(defaultValue = "false")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 8, tab = "Advanced")
  @Summary("Specifies whether to follow redirects or not.")
  private boolean followRedirects;
  /**
   * Boxed with a default of 60000, so it is null only when null is passed to setResponseTimeout.
   */
  @Parameter
  @Optional(defaultValue = "60000")
  @Placement(order = 9, tab = "Advanced")
  @Summary("Maximum time that the request element will block the execution of the flow waiting for the HTTP response.")
  private Integer responseTimeout;

  public boolean usePersistentConnections() {
    return usePersistentConnections;
  }

  public void setUsePersistentConnections(boolean usePersistentConnections) {
    this.usePersistentConnections = usePersistentConnections;
  }

  public Integer getMaxConnections() {
    return maxConnections;
  }

  public void setMaxConnections(Integer maxConnections) {
    this.maxConnections = maxConnections;
  }

  public Integer getConnectionIdleTimeout() {
    return connectionIdleTimeout;
  }

  public void setConnectionIdleTimeout(Integer connectionIdleTimeout) {
    this.connectionIdleTimeout = connectionIdleTimeout;
  }

  public boolean shouldStreamResponse() {
    return streamResponse;
  }

  public void setStreamResponse(boolean streamResponse) {
    this.streamResponse = streamResponse;
  }

  public int getResponseBufferSize() {
    return responseBufferSize;
  }

  public void setResponseBufferSize(int responseBufferSize) {
    this.responseBufferSize = responseBufferSize;
  }

  public TcpClientSocketParams getClientSocketProperties() {
    return clientSocketProperties;
  }

  public void setClientSocketProperties(TcpClientSocketParams clientSocketProperties) {
    this.clientSocketProperties = clientSocketProperties;
  }

  public ProxyConfigParams getProxyConfig() {
    return proxyConfigParams;
  }

  public void setProxyConfig(ProxyConfigParams proxyConfigParams) {
    this.proxyConfigParams = proxyConfigParams;
  }

  public boolean shouldFollowRedirects() {
    return followRedirects;
  }

  public void setFollowRedirects(boolean followRedirects) {
    this.followRedirects = followRedirects;
  }

  public Integer getResponseTimeout() {
    return responseTimeout;
  }

  public void setResponseTimeout(Integer responseTimeout) {
    this.responseTimeout = responseTimeout;
  }

  /**
   * Primitives are compared with == and the other fields with Objects.equals, so two null values
   * count as equal; because of the getClass check, an instance of a subclass never equals an
   * instance of this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    HttpClientParams that = (HttpClientParams) o;
    return usePersistentConnections == that.usePersistentConnections
        && streamResponse == that.streamResponse
        && responseBufferSize == that.responseBufferSize
        && followRedirects == that.followRedirects
        && Objects.equals(maxConnections, that.maxConnections)
        && Objects.equals(connectionIdleTimeout, that.connectionIdleTimeout)
        && Objects.equals(clientSocketProperties, that.clientSocketProperties)
        && Objects.equals(proxyConfigParams, that.proxyConfigParams)
        && Objects.equals(responseTimeout, that.responseTimeout);
  }

  /**
   * Hashes the same nine fields that equals compares, so equal instances get equal hash codes; a
   * new field must go into both methods, or hash-based collections will lose track of entries.
   */
  @Override
  public int hashCode() {
    return Objects.hash(usePersistentConnections, maxConnections, connectionIdleTimeout, streamResponse,
                        responseBufferSize, clientSocketProperties, proxyConfigParams, followRedirects, responseTimeout);
  }

}
