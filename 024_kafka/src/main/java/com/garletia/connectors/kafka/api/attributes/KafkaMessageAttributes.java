/*
 * An immutable, serializable record of where a consumed Kafka record came from. It is built once
 * per record in the consumer's poll loop and then only read through its getters and toString.
 */
package com.garletia.connectors.kafka.api.attributes;

import java.io.Serializable;

/**
 * Where a consumed record came from: its topic, partition, offset, key and timestamp.
 */
public class KafkaMessageAttributes implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String topic;
  private final int partition;
  private final long offset;
  /**
   * This is null when the record had no key; otherwise it is the key's String.valueOf form, as
   * MuleConsumer builds it.
   */
  private final String key;
  private final long timestamp;

  public KafkaMessageAttributes(String topic, int partition, long offset, String key, long timestamp) {
    this.topic = topic;
    this.partition = partition;
    this.offset = offset;
    this.key = key;
    this.timestamp = timestamp;
  }

  public String getTopic() {
    return topic;
  }

  public int getPartition() {
    return partition;
  }

  public long getOffset() {
    return offset;
  }

  public String getKey() {
    return key;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    // A null key prints as "key=null", for example "topic=t, partition=0, offset=5, key=null,
    // timestamp=0".
    return "topic=" + topic + ", partition=" + partition + ", offset=" + offset + ", key=" + key + ", timestamp=" + timestamp;
  }
}
