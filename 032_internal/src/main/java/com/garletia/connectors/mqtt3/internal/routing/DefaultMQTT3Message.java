/*
 * Carries one received MQTT message: the fields are set once from the broker's values and read
 * through the MQTT3Message getters.
 */
package com.garletia.connectors.mqtt3.internal.routing;

/**
 * A message received from the broker.
 */
public class DefaultMQTT3Message implements MQTT3Message {

  private final int id;
  private final String topic;
  private final byte[] content;
  private final int qos;
  private final boolean duplicate;
  private final boolean retained;

  public DefaultMQTT3Message(int id, String topic, byte[] content, int qos, boolean duplicate, boolean retained) {
    this.id = id;
    this.topic = topic;
    // The payload array is stored as given, and getContent returns that same array rather than a
    // copy.
    this.content = content;
    this.qos = qos;
    this.duplicate = duplicate;
    this.retained = retained;
  }

  @Override
  public String getTopic() {
    return topic;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public int getQoS() {
    return qos;
  }

  @Override
  public boolean getIsRetained() {
    return retained;
  }

  @Override
  public boolean getIsDuplicate() {
    return duplicate;
  }

  @Override
  public byte[] getContent() {
    return content;
  }
}
