/*
 * Holds the broker list and any extra client properties as configured values, read through the
 * getters.
 */
package com.garletia.connectors.kafka.internal.connection.provider.param;

import java.util.Map;

import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * The servers to connect to and any further Kafka client properties.
 */
public class BasicParamsGroup {

  /**
   * This is one string that is kept as written, not a list, for example "host1:9092,host2:9092".
   */
  @Parameter
  @Summary("Comma-separated host:port pairs of the Kafka brokers")
  @Example("localhost:9092")
  private String bootstrapServers;

  /**
   * NullSafe gives an empty map when the parameter is left out, so callers get a map rather than
   * null.
   */
  @Parameter
  @Optional
  @NullSafe
  @Summary("Additional Kafka client properties, as key-value pairs")
  private Map<String, String> additionalProperties;

  public String getBootstrapServers() {
    return bootstrapServers;
  }

  public Map<String, String> getAdditionalProperties() {
    return additionalProperties;
  }
}
