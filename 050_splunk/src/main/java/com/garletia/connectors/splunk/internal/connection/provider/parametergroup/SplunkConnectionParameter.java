/*
 * Holds the user-set options for the Splunk HTTP connection: proxy, connect and idle timeouts with
 * their units, connection pooling, response streaming and buffering, and a cache-control value.
 * The Mule extension framework fills the private fields from the annotated parameters, applying
 * each @Optional default when the user leaves a value out, and the rest of the connector reads
 * them back through the getters. Each timeout is kept as a bare number beside a separate TimeUnit
 * field, and the two AsMillis methods combine each pair into the millisecond int that callers
 * receive.
 */
package com.garletia.connectors.splunk.internal.connection.provider.parametergroup;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.garletia.connectors.splunk.api.proxy.HttpProxyConfig;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Common parameters for Splunk requests connection
 */
public class SplunkConnectionParameter {

  @Parameter
  @Optional
  @Placement(tab = "Proxy", order = 1)
  @Expression(NOT_SUPPORTED)
  @DisplayName("Proxy Configuration")
  @Summary(value = "Proxy settings for the connector")
  private HttpProxyConfig proxyConfig;

  /**
   * Read together with connectionTimeoutUnit, since the number alone carries no unit: 30 means 30
   * seconds only under the default SECONDS unit.
   */
  @Parameter
  @Optional(defaultValue = "30")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 1)
  @Summary(value = "The timeout for establishing connections to the remote service.")
  private Integer connectionTimeout;

  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Placement(tab = "Advanced", order = 2)
  @Summary(value = "Time unit to be used in the connectionTimeout configurations")
  private TimeUnit connectionTimeoutUnit;

  @Parameter
  @Optional(defaultValue = "true")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 3)
  @Summary(value = "If false, each connection is closed after the first request is completed")
  private boolean usePersistentConnections;

  /**
   * Boxed Integer defaulting to -1, handed on unchanged by getMaxConnections.
   */
  @Parameter
  @Optional(defaultValue = "-1")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 4)
  @Summary(value = "The maximum number of outbound connection that will be kept open at the same time")
  private Integer maxConnections;

  @Parameter
  @Optional(defaultValue = "30")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 5)
  @Summary(value = "The time that a connection can remain idle before it is closed")
  private Integer connectionIdleTimeout;

  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Placement(tab = "Advanced", order = 6)
  @Summary(value = "Time unit to be used in the connectionIdleTimeout configurations")
  private TimeUnit connectionIdleTimeoutUnit;

  @Parameter
  @Optional(defaultValue = "false")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 7)
  @Summary(value = "If true streaming enables efficient processing of large data")
  private boolean streamResponse;

  /**
   * Defaults to -1 and is returned as is by getResponseBufferSize.
   */
  @Parameter
  @Optional(defaultValue = "-1")
  @Expression(NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 8)
  @Summary(value = "The space in bytes for the buffer where the HTTP response will be stored")
  private int responseBufferSize;

  @Parameter
  @Placement(tab = "Advanced", order = 9)
  @Optional(defaultValue = "no-cache")
  @Summary(value = "Cache Control strategy : private, public, no-cache, no-store etc..")
  private String cacheControl;

  public boolean isUsePersistentConnections() {
    return usePersistentConnections;
  }

  public Integer getMaxConnections() {
    return maxConnections;
  }

  public Integer getConnectionIdleTimeout() {
    return connectionIdleTimeout;
  }

  public boolean isStreamResponse() {
    return streamResponse;
  }

  public int getResponseBufferSize() {
    return responseBufferSize;
  }

  public Integer getConnectionTimeout() {
    return connectionTimeout;
  }

  public HttpProxyConfig getProxyConfig() {
    return proxyConfig;
  }

  public String getCacheControl() {
    return cacheControl;
  }

  public TimeUnit getConnectionTimeoutUnit() {
    return connectionTimeoutUnit;
  }

  public TimeUnit getConnectionIdleTimeoutUnit() {
    return connectionIdleTimeoutUnit;
  }

  /**
   * Converts through the unit's toMillis, which returns a long, then narrows it to int; with the
   * defaults, 30 SECONDS becomes 30000. Both the number and its unit must be set for the call to
   * work.
   */
  public int getConnectionTimeoutAsMillis() {
    return (int) connectionTimeoutUnit.toMillis(connectionTimeout);
  }

  /**
   * Same conversion for the idle timeout: 2 MINUTES gives 120000, and the default 30 SECONDS gives
   * 30000.
   */
  public int getConnectionIdleTimeoutAsMillis() {
    return (int) connectionIdleTimeoutUnit.toMillis(connectionIdleTimeout);
  }

}
