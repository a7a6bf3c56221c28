/*
 * Holds the advanced connection settings that the Mule SDK fills from configuration, falling back
 * to the declared defaults when a value is left out: a 30-second socket timeout, a keep-alive of 0
 * seconds, up to 10 unacknowledged messages and a clean session. The getters return the raw values
 * with no conversion or checks. equals and hashCode both use all six fields, so two option groups
 * built from the same settings compare equal and hash alike.
 */
package com.garletia.connectors.mqtt3.internal.connection;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class MQTT3ConnectionOptions {

  /**
   * A bare count with no unit of its own: the getter returns it unconverted, so callers must pair
   * it with getTimeoutUnit(), e.g. 30 with SECONDS.
   */
  @Parameter
  @Optional(defaultValue = "30")
  @Placement(tab = "Advanced", order = 1)
  @Summary("Socket connection timeout value")
  private int connectionTimeout;

  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Placement(tab = "Advanced", order = 2)
  @Summary("Time unit to be used in the Timeout configurations")
  private TimeUnit timeoutUnit;

  /**
   * No range check is made here, so zero and negative values reach the caller exactly as
   * configured.
   */
  @Parameter
  @Placement(tab = "Advanced", order = 3)
  @Optional(defaultValue = "0")
  @Summary("The maximum amount of time for an inactive connection to be kept alive")
  private int keepAliveInterval;

  /**
   * Separate from timeoutUnit, so the keep-alive and the connection timeout can use different
   * units.
   */
  @Parameter
  @Placement(tab = "Advanced", order = 4)
  @Summary("Time unit to be used as unit for the 'keepAliveInterval' parameter")
  @Optional(defaultValue = "SECONDS")
  private TimeUnit keepAliveIntervalUnit;

  /**
   * Passed through unchecked; zero or negative values are not rejected here.
   */
  @Parameter
  @Placement(tab = "Advanced", order = 5)
  @Optional(defaultValue = "10")
  @Summary("The maximum amount of messages that can be unacknowledged at a given time")
  private int maxInFlight;

  @Parameter
  @Placement(tab = "Advanced", order = 6)
  @Optional(defaultValue = "true")
  @Summary("Whether the session should be cleaned each time the client disconnects from the broker")
  private boolean cleanSession;

  public int getConnectionTimeout() {
    return connectionTimeout;
  }

  public TimeUnit getTimeoutUnit() {
    return timeoutUnit;
  }

  public int getKeepAliveInterval() {
    return keepAliveInterval;
  }

  public TimeUnit getKeepAliveIntervalUnit() {
    return keepAliveIntervalUnit;
  }

  public int getMaxInFlight() {
    return maxInFlight;
  }

  public boolean getCleanSession() {
    return cleanSession;
  }

  /**
   * Uses instanceof rather than a class comparison, so an instance of a subclass can equal a plain
   * instance when all six fields match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof MQTT3ConnectionOptions)) {
      return false;
    }
    MQTT3ConnectionOptions otherConnectionOptions = (MQTT3ConnectionOptions) o;
    return new EqualsBuilder()
        .append(keepAliveInterval, otherConnectionOptions.keepAliveInterval)
        .append(keepAliveIntervalUnit, otherConnectionOptions.keepAliveIntervalUnit)
        .append(maxInFlight, otherConnectionOptions.maxInFlight)
        .append(connectionTimeout, otherConnectionOptions.connectionTimeout)
        .append(timeoutUnit, otherConnectionOptions.timeoutUnit)
        .append(cleanSession, otherConnectionOptions.cleanSession)
        .isEquals();
  }

  /**
   * Hashes the same six fields that equals compares, so options that compare equal also share a
   * hash code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(keepAliveInterval, keepAliveIntervalUnit, maxInFlight, connectionTimeout, timeoutUnit, cleanSession);
  }
}
