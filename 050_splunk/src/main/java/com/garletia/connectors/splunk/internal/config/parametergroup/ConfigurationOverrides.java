/*
 * Per-operation timeout settings that the Mule SDK fills from the global configuration's
 * same-named values when an operation leaves them unset. The millisecond getter turns the pair
 * into the int form used for request timeouts.
 */
package com.garletia.connectors.splunk.internal.config.parametergroup;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.extension.api.annotation.param.ConfigOverride;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Configurable attributes that can be overriden on Operations
 *
 */
public class ConfigurationOverrides {

  /**
   * Has no default of its own, so without a config value or an operation value it stays null.
   */
  @Parameter
  @ConfigOverride
  @Optional
  @Placement(tab = "Advanced", order = 1)
  @Summary("The timeout for request to the remote service.0 means infinite.")
  private Integer readTimeout;

  @Parameter
  @ConfigOverride
  @Optional
  @Placement(tab = "Advanced", order = 2)
  @Summary("Time unit to be used in the readTimeoutTimeout configurations")
  private TimeUnit readTimeoutUnit = TimeUnit.SECONDS;

  public Integer getReadTimeout() {
    return readTimeout;
  }


  public TimeUnit getReadTimeoutUnit() {
    return readTimeoutUnit;
  }


  /**
   * Converts through the unit and narrows the result to int; for example, readTimeout 30 in
   * SECONDS gives 30000, and 2 in MINUTES gives 120000.
   */
  public int getReadTimeoutAsMillis() {
    return (int) readTimeoutUnit.toMillis(readTimeout);
  }

}
