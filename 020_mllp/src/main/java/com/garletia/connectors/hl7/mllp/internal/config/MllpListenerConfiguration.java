/*
 * Declares the listener-side configuration named mllp-listener-config. It binds MllpListenerSource
 * as the message source and MllpListenerConnectionProvider as the connection provider, and holds
 * an optional limit on accepted connections.
 */
package com.garletia.connectors.hl7.mllp.internal.config;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import com.garletia.connectors.hl7.mllp.internal.connection.provider.MllpListenerConnectionProvider;
import com.garletia.connectors.hl7.mllp.internal.source.MllpListenerSource;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Sources(MllpListenerSource.class)
@Configuration(name = "mllp-listener-config")
@ConnectionProviders(MllpListenerConnectionProvider.class)
public class MllpListenerConfiguration implements ConnectorConfig {

  /**
   * Number of connections accepted at one time (0 or empty means unlimited)
   */
  @Parameter
  @Optional
  @DisplayName("Connection Count")
  @Summary("Number of connections accepted at one time (0 or empty means unlimited)")
  private Integer acceptCount;

  /**
   * Null when the parameter is left empty; the parameter's description treats both null and 0 as
   * unlimited.
   */
  public Integer getAcceptCount() {
    return acceptCount;
  }

  /**
   * Stores the value as given, with no range check.
   */
  public void setAcceptCount(Integer integer) {
    this.acceptCount = integer;
  }

}
