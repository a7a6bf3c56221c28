/*
 * Holds the per-operation response timeout and request streaming type, with timeout getters that
 * fall back to 60 seconds when a value is null.
 */
package com.garletia.connectors.google.bigquery.internal.connection;

import java.util.concurrent.TimeUnit;

import org.mule.extension.http.api.streaming.HttpStreamingType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Per-operation response timeout and request streaming type.
 */
public class ConfigurationOverrides {

  @Parameter
  @Optional(defaultValue = "60")
  private Integer responseTimeout = 60;

  @Parameter
  @Optional(defaultValue = "SECONDS")
  private TimeUnit responseTimeoutUnit = TimeUnit.SECONDS;

  @Parameter
  @Optional(defaultValue = "AUTO")
  private HttpStreamingType streamingType = HttpStreamingType.AUTO;

  public Integer getResponseTimeout() {
    return responseTimeout == null ? 60 : responseTimeout;
  }

  public TimeUnit getResponseTimeoutUnit() {
    return responseTimeoutUnit == null ? TimeUnit.SECONDS : responseTimeoutUnit;
  }

  /**
   * Converts through the unit, e.g. 60 SECONDS gives 60000 and 2 MINUTES gives 120000; the long
   * result is cast to int.
   */
  public int getResponseTimeoutAsMillis() {
    return (int) getResponseTimeoutUnit().toMillis(getResponseTimeout());
  }

  /**
   * Unlike the timeout getters, this one has no fallback for null.
   */
  public HttpStreamingType getStreamingType() {
    return streamingType;
  }
}
