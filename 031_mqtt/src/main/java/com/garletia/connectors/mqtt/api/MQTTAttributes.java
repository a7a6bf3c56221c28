/*
 * Metadata that accompanies each received message: the topic it arrived on plus the identifier,
 * QoS, and duplicate and retained flags copied from the Paho message.
 */
package com.garletia.connectors.mqtt.api;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public class MQTTAttributes {

  @Parameter
  private String topic;

  @Parameter
  private int id;

  @Parameter
  private int qos;

  @Parameter
  private boolean duplicate;

  @Parameter
  private boolean retained;

  /**
   * Values are copied once at construction, so later changes to the Paho message do not show here.
   */
  public MQTTAttributes(String topic, MqttMessage mqttMessage) {
    this.topic = topic;
    this.id = mqttMessage.getId();
    this.qos = mqttMessage.getQos();
    this.duplicate = mqttMessage.isDuplicate();
    this.retained = mqttMessage.isRetained();
  }

  public String getTopic() {
    return topic;
  }

  public int getId() {
    return id;
  }

  public int getQos() {
    return qos;
  }

  public boolean isDuplicate() {
    return duplicate;
  }

  public boolean isRetained() {
    return retained;
  }
}
