/*
 * Holds a per-call response timeout, its unit and a streaming type, which the SDK fills through
 * @ConfigOverride. When a field is still null, the getters fall back to 60, seconds and
 * StreamingType.AUTO. getResponseTimeoutAsMillis combines the first two getters, so the defaults
 * apply to it as well.
 */
package com.garletia.connectivity.rest.commons.api.operation;

import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.extension.api.annotation.param.ConfigOverride;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Per-call values that override the configuration's response timeout and streaming type. A value
 * left unset falls back to the configuration's default.
 */
public class ConfigurationOverrides {

  /**
   * The default amount, read in the unit from getResponseTimeoutUnit, so it means 60 seconds when
   * both fields are unset.
   */
  private static final int DEFAULT_TIMEOUT = 60;

  @Parameter
  @ConfigOverride
  @Optional
  @DisplayName("Response timeout")
  @Summary("How long to wait for a response, in the response timeout unit")
  private Integer responseTimeout;

  @Parameter
  @ConfigOverride
  @Optional
  @DisplayName("Response timeout unit")
  private TimeUnit responseTimeoutUnit;

  @Parameter
  @ConfigOverride
  @Optional
  @DisplayName("Streaming type")
  private StreamingType streamingType;

  public ConfigurationOverrides() {}

  public ConfigurationOverrides(Integer responseTimeout, TimeUnit responseTimeoutUnit, StreamingType streamingType) {
    this.responseTimeout = responseTimeout;
    this.responseTimeoutUnit = responseTimeoutUnit;
    this.streamingType = streamingType;
  }

  public Integer getResponseTimeout() {
    return responseTimeout == null ? DEFAULT_TIMEOUT : responseTimeout;
  }

  public TimeUnit getResponseTimeoutUnit() {
    return responseTimeoutUnit == null ? TimeUnit.SECONDS : responseTimeoutUnit;
  }

  public int getResponseTimeoutAsMillis() {
    // For example, 60 seconds gives 60000 ms. The long millisecond count is narrowed to int, so
    // past Integer.MAX_VALUE only its low 32 bits are kept.
    return (int) getResponseTimeoutUnit().toMillis(getResponseTimeout());
  }

  public StreamingType getStreamingType() {
    // An unset streaming type means AUTO.
    return streamingType == null ? StreamingType.AUTO : streamingType;
  }
}
