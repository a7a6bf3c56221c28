/*
 * Lists four partitioner choices, NONE among them, as plain constants without values.
 */
package com.garletia.connectors.kafka.api.connection.provider;

public enum Partitioner {

  NONE, DEFAULT, ROUND_ROBIN, UNIFORM_STICKY,
}
