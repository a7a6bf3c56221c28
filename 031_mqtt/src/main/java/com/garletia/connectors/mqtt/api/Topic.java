package com.garletia.connectors.mqtt.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * A topic filter the listener subscribes to, with the QoS asked for it.
 */
public class Topic {

  @Parameter
  private String topicFilter;

  /**
   * Asked at QoS 1 unless set.
   */
  @Parameter
  @Optional(defaultValue = "AT_LEAST_ONCE")
  private QoS qos;

  public String getTopicFilter() {
    return topicFilter;
  }

  public QoS getQos() {
    return qos;
  }

  @Override
  public String toString() {
    // E.g. "sensors/+ (EXACTLY_ONCE)".
    return topicFilter + " (" + qos + ")";
  }
}
