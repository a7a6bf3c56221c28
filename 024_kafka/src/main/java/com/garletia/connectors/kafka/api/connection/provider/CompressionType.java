package com.garletia.connectors.kafka.api.connection.provider;

/**
 * The codec of the producer's batches; the lower-cased name is Kafka's value.
 */
public enum CompressionType {
  /**
   * Renaming a constant changes the lower-cased value Kafka is given.
   */
  NONE, GZIP, SNAPPY, LZ4, ZSTD
}
