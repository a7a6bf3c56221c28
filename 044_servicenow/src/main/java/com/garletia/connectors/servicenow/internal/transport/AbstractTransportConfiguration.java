/*
 * Holds the read timeout value and unit that transport configurations share, 5000 milliseconds
 * unless configured. Subclasses combine the two, so 5000 MILLISECONDS and 5 SECONDS both give a
 * 5000 ms timeout.
 */
package com.garletia.connectors.servicenow.internal.transport;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public abstract class AbstractTransportConfiguration implements CustomTransportConfiguration {

  @Parameter
  @DisplayName("Read Timeout")
  @Optional(defaultValue = "5000")
  protected int readTimeout;

  @Parameter
  @DisplayName("Read Timeout Unit")
  @Optional(defaultValue = "MILLISECONDS")
  protected TimeUnit readTimeoutUnit;

  public int getReadTimeout() {
    return readTimeout;
  }

  public TimeUnit getReadTimeoutUnit() {
    return readTimeoutUnit;
  }
}
