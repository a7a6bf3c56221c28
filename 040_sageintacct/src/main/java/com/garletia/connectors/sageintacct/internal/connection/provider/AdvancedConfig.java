/*
 * Holds the optional HTTP client tuning parameters shown on the Advanced and Security tabs and
 * exposes them, with the connection timeout converted to milliseconds, for the basic-auth
 * provider's client configuration.
 */
package com.garletia.connectors.sageintacct.internal.connection.provider;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * This class groups all the connection advanced attributes together
 */
public class AdvancedConfig {

  @Parameter
  @Optional(defaultValue = "-1")
  @Placement(tab = "Advanced", order = 2)
  @Summary("The maximum amount of connections that can be active to execute the http requests. If this is not set, the default is -1 which does not limit the amount of connections to the server")
  private Integer maximumConnections;

  @Parameter
  @Optional(defaultValue = "60000")
  @Placement(tab = "Advanced", order = 3)
  @Summary("The amount of time that the client will wait for a response before it times out. 0 specifies that the client will wait indefinitely.")
  private Integer readTimeout;

  @Parameter
  @Optional(defaultValue = "MILLISECONDS")
  @Placement(tab = "Advanced", order = 4)
  @Summary("The time unit for Read Timeout.")
  private TimeUnit readTimeoutUnit;

  @Parameter
  @Optional(defaultValue = "60000")
  @Placement(tab = "Advanced", order = 5)
  @Summary("The amount of time that the client will attempt to establish a connection before it times out. 0 specifies that the client will continue to attempt to open a connection indefinitely.")
  private Integer connectionTimeout;

  @Parameter
  @Optional(defaultValue = "MILLISECONDS")
  @Placement(tab = "Advanced", order = 6)
  @Summary("The time unit for Connection Timeout.")
  private TimeUnit connectionTimeoutUnit;

  /**
   * TLS configuration for the secured requests
   */
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Parameter
  @Optional
  @DisplayName("TLS configuration")
  @Placement(tab = "Security", order = 1)
  private TlsContextFactory tlsContext;

  /**
   * Null when no TLS configuration is given, since the parameter is optional.
   */
  public TlsContextFactory getTlsContext() {
    return tlsContext;
  }

  /**
   * A configured 0 is returned as -1; any other value, including the default 60000, passes through
   * unchanged.
   */
  public Integer getConnectionTimeout() {
    return connectionTimeout == 0 ? -1 : connectionTimeout;
  }

  /**
   * Returned as configured, so the default of -1 reaches the client as is.
   */
  public Integer getMaximumConnections() {
    return maximumConnections;
  }

  /**
   * Converts the value from getConnectionTimeout with connectionTimeoutUnit, so 60000 MILLISECONDS
   * gives 60000 and 60 SECONDS also gives 60000; Math.toIntExact throws ArithmeticException when
   * the result exceeds the int range, for example 30 DAYS, which is 2592000000 ms.
   */
  public Integer getConnectionTimeoutInMillis() {
    return Math.toIntExact(connectionTimeoutUnit.toMillis(getConnectionTimeout()));
  }
}
