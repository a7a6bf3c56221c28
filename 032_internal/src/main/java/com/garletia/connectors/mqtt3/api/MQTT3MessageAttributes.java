/*
 * Holds the attributes of one received message, filled through the nested Builder. The Builder
 * writes straight into a single instance and hands that instance out from build. Unset fields keep
 * Java defaults: null topic, id 0, QoS 0 and false flags.
 */
package com.garletia.connectors.mqtt3.api;

/**
 * Attributes of a received message: its topic, id, duplicate and retained flags and QoS.
 */
public class MQTT3MessageAttributes {

  private String topic;
  private int messageId;
  private boolean duplicate;
  private boolean retained;
  private int qos;

  public String getTopic() {
    return topic;
  }

  public int getMessageId() {
    return messageId;
  }

  public boolean isDuplicate() {
    return duplicate;
  }

  public boolean isRetained() {
    return retained;
  }

  public int getQos() {
    return qos;
  }

  @Override
  public String toString() {
    // Example: topic=sensors/a, messageId=3, qos=1, duplicate=false, retained=false.
    return "topic=" + topic + ", messageId=" + messageId + ", qos=" + qos + ", duplicate=" + duplicate + ", retained="
        + retained;
  }

  public static class Builder {

    /**
     * build returns this same object, so calls made on the Builder after build still change the
     * returned attributes; use one Builder per message.
     */
    private final MQTT3MessageAttributes attributes = new MQTT3MessageAttributes();

    public static Builder newInstance() {
      return new Builder();
    }

    public Builder withTopic(String topic) {
      attributes.topic = topic;
      return this;
    }

    public Builder withMessageId(int messageId) {
      attributes.messageId = messageId;
      return this;
    }

    public Builder withDuplicate(boolean duplicate) {
      attributes.duplicate = duplicate;
      return this;
    }

    public Builder withRetained(boolean retained) {
      attributes.retained = retained;
      return this;
    }

    public Builder withQoS(int qos) {
      attributes.qos = qos;
      return this;
    }

    public MQTT3MessageAttributes build() {
      return attributes;
    }
  }
}
