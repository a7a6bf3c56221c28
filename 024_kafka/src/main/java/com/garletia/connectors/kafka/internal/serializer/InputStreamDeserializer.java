/*
 * Kafka deserializer that returns each record's bytes as an in-memory InputStream; it holds no
 * settings or resources.
 */
package com.garletia.connectors.kafka.internal.serializer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import org.apache.kafka.common.serialization.Deserializer;

/**
 * Deserializer implementation for InputStream objects.
 */
public class InputStreamDeserializer implements Deserializer<InputStream> {

  @Override
  public void configure(Map<String, ?> configs, boolean isKey) {

  }

  @Override
  public InputStream deserialize(String topic, byte[] data) {
    // The stream reads the given array directly, without copying it.
    return new ByteArrayInputStream(data);
  }

  @Override
  public void close() {

  }
}
