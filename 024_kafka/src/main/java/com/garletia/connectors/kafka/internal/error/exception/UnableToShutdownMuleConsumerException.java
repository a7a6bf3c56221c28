/*
 * Kafka exception for a failed consumer shutdown; its constructor takes KafkaException's default
 * VALIDATION error type.
 */
package com.garletia.connectors.kafka.internal.error.exception;

public class UnableToShutdownMuleConsumerException extends KafkaException {

  private static final long serialVersionUID = 5868058738331661598L;

  public UnableToShutdownMuleConsumerException(String message, Throwable cause) {
    super(message, cause);
  }

}
