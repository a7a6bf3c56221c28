/*
 * Supplies fixed per-request settings to the shared REST layer: a response timeout given as an
 * amount plus a unit, and automatic streaming.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;

import java.util.concurrent.TimeUnit;

public class XeroConfigurationOverrides extends ConfigurationOverrides {

  private final int responseTimeout;
  private final TimeUnit responseTimeoutTimeUnit;

  public XeroConfigurationOverrides(int responseTimeout, TimeUnit responseTimeoutTimeUnit) {
      this.responseTimeout = responseTimeout;
      this.responseTimeoutTimeUnit = responseTimeoutTimeUnit;
  }

  @Override
  public int getResponseTimeoutAsMillis() {
      // Converts through the stored unit, so 30 with TimeUnit.SECONDS gives 30000; the long result
      // is narrowed to int.
      return (int) responseTimeoutTimeUnit.toMillis(responseTimeout);
  }

  @Override
  public Integer getResponseTimeout() {
      return responseTimeout;
  }

  @Override
  public TimeUnit getResponseTimeoutUnit() {
      return responseTimeoutTimeUnit;
  }

  @Override
  public StreamingType getStreamingType() {
      // Always AUTO; the constructor offers no way to choose another type.
      return StreamingType.AUTO;
  }
  
}
