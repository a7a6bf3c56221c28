package com.garletia.connectors.kafka.internal.connection;

import java.util.Properties;

import org.apache.kafka.clients.consumer.Consumer;

/**
 * A connection of the newer consumer providers: one Kafka consumer and the properties it was made from.
 */
public class ConsumerConnection {

  private final Consumer<?, ?> consumer;
  private final Properties properties;

  public ConsumerConnection(Consumer<?, ?> consumer, Properties properties) {
    this.consumer = consumer;
    this.properties = properties;
  }

  public Consumer<?, ?> getConsumer() {
    return consumer;
  }

  public Properties getProperties() {
    return properties;
  }

  public void disconnect() {
    consumer.close();
  }
}
