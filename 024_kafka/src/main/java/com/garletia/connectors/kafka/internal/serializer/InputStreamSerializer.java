/*
 * Kafka serializer that turns an InputStream value into the byte array Kafka sends; it holds no
 * settings or resources.
 */
package com.garletia.connectors.kafka.internal.serializer;

import java.io.InputStream;
import java.util.Map;

import org.apache.kafka.common.serialization.Serializer;
import org.mule.runtime.core.api.util.IOUtils;

/**
 * Serializer implementation for InputStream objects.
 */
public class InputStreamSerializer implements Serializer<InputStream> {

  @Override
  public void configure(Map<String, ?> configs, boolean isKey) {

  }

  @Override
  public byte[] serialize(String topic, InputStream data) {
    // The whole stream is read into memory here, so the record size equals the stream's full
    // content.
    return IOUtils.toByteArray(data);
  }

  @Override
  public void close() {

  }
}
