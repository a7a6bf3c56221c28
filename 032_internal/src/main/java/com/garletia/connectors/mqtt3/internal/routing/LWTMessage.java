/*
 * Will settings as an optional parameter group: topic and body may be left null, QoS defaults to
 * AT_MOST_ONCE and retained defaults to false. Equality and hashing compare all four fields.
 */
package com.garletia.connectors.mqtt3.internal.routing;

import com.garletia.connectors.mqtt3.api.QoS;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * The Last Will and Testament the broker publishes when the client drops without disconnecting.
 */
public class LWTMessage {

  @Parameter
  @Optional
  private String topic;

  @Parameter
  @Optional
  private String body;

  /**
   * The default here is QoS 0, unlike the will in com.garletia.connectors.mqtt.api, whose default
   * is AT_LEAST_ONCE.
   */
  @Parameter
  @Optional(defaultValue = "AT_MOST_ONCE")
  private QoS qos;

  @Parameter
  @Optional(defaultValue = "false")
  private boolean retained;

  public String getTopic() {
    return topic;
  }

  public String getBody() {
    return body;
  }

  public QoS getQoS() {
    return qos;
  }

  public boolean isRetained() {
    return retained;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LWTMessage)) {
      return false;
    }
    LWTMessage that = (LWTMessage) o;
    // QoS values are enum constants, so == compares them correctly, and two nulls are equal.
    return Objects.equals(topic, that.topic) && Objects.equals(body, that.body) && qos == that.qos
        && retained == that.retained;
  }

  @Override
  public int hashCode() {
    return Objects.hash(topic, body, qos, retained);
  }
}
