package com.garletia.connectors.kafka.api.connection.provider;

/**
 * How many acknowledgments the producer waits for: none, the partition leader's, or all in-sync replicas'.
 */
public enum ProducerAck {
  /**
   * Listed from fewest to most acknowledgments waited for.
   */
  NONE, LEADER_ONLY, ALL
}
