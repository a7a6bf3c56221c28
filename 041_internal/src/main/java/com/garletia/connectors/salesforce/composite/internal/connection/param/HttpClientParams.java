/*
 * Holds four optional parameters on the Advanced tab: the connection timeout and the response
 * timeout, each paired with a TimeUnit. Both default to 30 seconds. The runtime fills the fields
 * and the getters only read them, so callers must combine each value with its own unit.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.param;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Timeouts of the HTTP client: how long to wait for a connection and for a response, each with its unit.
 */
public class HttpClientParams {

  /**
   * Placement orders put each value directly before its unit on the tab.
   */
  @Summary("How long to wait for a connection to open; 0 waits without limit.")
  @Parameter
  @Optional(defaultValue = "30")
  @Placement(tab = "Advanced", order = 1)
  private Integer connectionTimeout;

  /**
   * Unit for connectionTimeout; the defaults 30 and SECONDS together give thirty seconds.
   */
  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Placement(tab = "Advanced", order = 2)
  private TimeUnit connectionTimeoutUnit;

  @Summary("How long to wait for a response.")
  @Parameter
  @Optional(defaultValue = "30")
  @Placement(tab = "Advanced", order = 3)
  private Integer responseTimeout;

  /**
   * Unit for responseTimeout, applied the same way.
   */
  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Placement(tab = "Advanced", order = 4)
  private TimeUnit responseTimeoutUnit;

  public Integer getConnectionTimeout() {
    return connectionTimeout;
  }

  public TimeUnit getConnectionTimeoutUnit() {
    return connectionTimeoutUnit;
  }

  public Integer getResponseTimeout() {
    return responseTimeout;
  }

  public TimeUnit getResponseTimeoutUnit() {
    return responseTimeoutUnit;
  }
}
