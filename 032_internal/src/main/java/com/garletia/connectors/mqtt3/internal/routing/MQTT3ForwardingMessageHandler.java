/*
 * Adapts a Consumer to the message handler interface and passes each arrived message on unchanged,
 * on the caller's thread.
 */
package com.garletia.connectors.mqtt3.internal.routing;

import java.util.function.Consumer;

/**
 * Hands each routed message to a consumer.
 */
public class MQTT3ForwardingMessageHandler implements MQTT3MessageHandler {

  private final Consumer<MQTT3Message> consumer;

  public MQTT3ForwardingMessageHandler(Consumer<MQTT3Message> consumer) {
    this.consumer = consumer;
  }

  @Override
  public void onMessageArrived(MQTT3Message mqttMessage) {
    consumer.accept(mqttMessage);
  }
}
