package com.garletia.connectors.kafka.internal.error.exception;

import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

/**
 * A failure of the connector's own work with the Kafka clients.
 */
public class KafkaModuleException extends KafkaException {

  private static final long serialVersionUID = 1L;

  /**
   * The caller picks the error type, unlike the subclasses that fix VALIDATION or CONNECTIVITY.
   */
  public KafkaModuleException(String message, KafkaErrorType errorType, Throwable cause) {
    super(message, errorType, cause);
  }
}
