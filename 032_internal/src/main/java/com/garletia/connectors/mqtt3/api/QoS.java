package com.garletia.connectors.mqtt3.api;

/**
 * MQTT quality of service levels and their protocol values.
 */
public enum QoS {
  /**
   * 0, 1 and 2 are the MQTT protocol's QoS numbers, given by getValue.
   */
  AT_MOST_ONCE(0), AT_LEAST_ONCE(1), EXACTLY_ONCE(2);

  private final Integer value;

  QoS(Integer value) {
    this.value = value;
  }

  public Integer getValue() {
    return value;
  }
}
