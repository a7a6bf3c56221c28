/*
 * Will settings as a parameter object read through getters. Topic and body must be given, QoS
 * defaults to AT_LEAST_ONCE and retained defaults to false, which matches the tests' expectation
 * of a will delivered at QoS 1 and not retained.
 */
package com.garletia.connectors.mqtt.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * The last will the broker publishes when the client drops without disconnecting.
 */
public class LWTMessage {

  @Parameter
  private String topic;

  @Parameter
  private String body;

  @Parameter
  @Optional(defaultValue = "AT_LEAST_ONCE")
  private QoS qoS;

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
    return qoS;
  }

  public boolean isRetained() {
    return retained;
  }
}
