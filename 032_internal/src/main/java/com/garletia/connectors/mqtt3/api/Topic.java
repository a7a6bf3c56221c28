/*
 * Describes one subscription as a topic filter and a requested QoS. Equality and hashing cover
 * both, so the same filter at two QoS levels counts as two topics.
 */
package com.garletia.connectors.mqtt3.api;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * A topic filter to subscribe to, with the QoS asked for it.
 */
public class Topic {

  @Parameter
  private String topicFilter;

  @Parameter
  @Optional(defaultValue = "AT_LEAST_ONCE")
  private QoS qos;

  /**
   * Leaves both fields null until they are set.
   */
  public Topic() {
  }

  public Topic(String topicFilter, QoS qos) {
    this.topicFilter = topicFilter;
    this.qos = qos;
  }

  public String getTopicFilter() {
    return topicFilter;
  }

  public QoS getQos() {
    return qos;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Topic && Objects.equals(topicFilter, ((Topic) o).topicFilter) && qos == ((Topic) o).qos;
  }

  @Override
  public int hashCode() {
    return Objects.hash(topicFilter, qos);
  }

  @Override
  public String toString() {
    // Example: "sensors/+ (EXACTLY_ONCE)".
    return topicFilter + " (" + qos + ")";
  }
}
