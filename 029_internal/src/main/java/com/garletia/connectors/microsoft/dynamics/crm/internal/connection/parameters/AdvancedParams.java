/*
 * Holds optional connection timeouts and a message-logging switch as Mule parameters, exposed
 * through getters.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/** Timeouts (milliseconds) and message logging of the connection. */
public class AdvancedParams {

  /**
   * An Integer, so an unset timeout stays null rather than 0; this class applies no default
   * itself.
   */
  @Parameter
  @Optional
  @Summary("Connection timeout in milliseconds; 60000 when not set")
  private Integer connectionTimeout;

  @Parameter
  @Optional
  @Summary("Read timeout in milliseconds")
  private Integer readTimeout;

  /**
   * A primitive with default false, so it is never null.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @Summary("Log the SOAP messages")
  private boolean enableLogging;

  public Integer getConnectionTimeout() {
    return connectionTimeout;
  }

  public void setConnectionTimeout(Integer connectionTimeout) {
    this.connectionTimeout = connectionTimeout;
  }

  public Integer getReadTimeout() {
    return readTimeout;
  }

  public boolean isEnableLogging() {
    return enableLogging;
  }
}
