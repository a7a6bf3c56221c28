/*
 * Holds the read timeout that transport configurations share: an amount and a unit, which default
 * to 15000 and MILLISECONDS, so 15 seconds. Equality and hashing use only these two fields.
 */
package com.garletia.connectors.servicenow.api.transport;

import com.garletia.connectors.servicenow.internal.transport.CustomTransportConfiguration;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public abstract class AbstractTransportConfiguration implements CustomTransportConfiguration {

  @Parameter
  @DisplayName("Read Timeout")
  @Optional(defaultValue = "15000")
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

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // The instanceof check lets any two subclass instances with equal timeouts compare equal,
    // whatever else their classes hold.
    if (!(o instanceof AbstractTransportConfiguration))
      return false;
    AbstractTransportConfiguration that = (AbstractTransportConfiguration) o;
    // The amount and unit are compared separately, so 15000 MILLISECONDS and 15 SECONDS are not
    // equal even though they are the same length of time.
    return Objects.equals(readTimeout, that.readTimeout) &&
        Objects.equals(readTimeoutUnit, that.readTimeoutUnit);
  }

  @Override
  public int hashCode() {
    return Objects.hash(readTimeout, readTimeoutUnit);
  }
}
