/*
 * Creates a single KafkaProducer from the given properties and wraps it in a MuleProducer. Sends
 * and shutdown go straight to that wrapper, and the properties are kept for callers to read back.
 */
package com.garletia.connectors.kafka.internal.service;

import org.mule.connectors.commons.template.service.ConnectorService;

import java.io.InputStream;
import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Kafka Producer service.
 */
public class KafkaProducerService implements ConnectorService {

  private MuleProducer producer;
  private Properties properties;

  public KafkaProducerService(Properties properties) {
    this.properties = properties;
    // KafkaProducer(Properties) takes its key and value serializers from the properties. The raw
    // cast fits the producer to MuleProducer's Producer<Object, Object> parameter.
    this.producer = new MuleProducer((Producer) new KafkaProducer(properties));
  }

  public void send(String topic, String key, InputStream message, CompletionCallback<Void, Void> completionCallback) {
    producer.send(topic, key, message, completionCallback);
  }

  public void shutdown() {
    producer.shutdown();
  }

  public boolean producerExists() {
    return producer != null;
  }

  public Properties getProperties() {
    return properties;
  }
}
