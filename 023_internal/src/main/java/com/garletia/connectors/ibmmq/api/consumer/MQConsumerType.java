package com.garletia.connectors.ibmmq.api.consumer;

import org.mule.jms.commons.api.destination.ConsumerType;

/**
 * Whether the listener reads a queue (each message to one consumer) or subscribes to a topic.
 */
public enum MQConsumerType implements ConsumerType {
  /**
   * Only TOPIC reports isTopic as true.
   */
  QUEUE, TOPIC;

  @Override
  public boolean isTopic() {
    return this == TOPIC;
  }
}
