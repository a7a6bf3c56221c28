package com.garletia.connectors.kafka.internal.connection;

import java.io.InputStream;
import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;

/**
 * A connection of the newer producer providers: the provider's producer (closed when the provider is disposed) and
 * the properties it was made from.
 */
public class ProducerConnection {

  /**
   * The producer belongs to the provider, and disposing the provider closes it, not this object.
   */
  private final KafkaProducer<InputStream, InputStream> producer;
  private final Properties properties;

  public ProducerConnection(KafkaProducer<InputStream, InputStream> producer, Properties properties) {
    this.producer = producer;
    this.properties = properties;
  }

  public KafkaProducer<InputStream, InputStream> getProducer() {
    return producer;
  }

  /**
   * The properties the producer was built from, as collected on initialise.
   */
  public Properties getProperties() {
    return properties;
  }
}
