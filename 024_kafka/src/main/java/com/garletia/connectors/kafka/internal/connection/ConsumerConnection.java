package com.garletia.connectors.kafka.internal.connection;

import org.apache.kafka.clients.consumer.Consumer;

/**
 * A connection of the newer consumer providers: one Kafka consumer.
 */
public class ConsumerConnection {

  private final Consumer<?, ?> consumer;

  public ConsumerConnection(Consumer<?, ?> consumer) {
    this.consumer = consumer;
  }

  /**
   * Closes the connection's only consumer, after which the connection cannot be used.
   */
  public void disconnect() {
    consumer.close();
  }
}
