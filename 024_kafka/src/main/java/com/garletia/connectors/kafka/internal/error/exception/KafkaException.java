/*
 * Mule module error for the Kafka connector that carries a KafkaErrorType. Callers either pass the
 * type or get VALIDATION from the two-argument constructor.
 */
package com.garletia.connectors.kafka.internal.error.exception;

import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

import org.mule.runtime.extension.api.exception.ModuleException;

public class KafkaException extends ModuleException {

  private static final long serialVersionUID = -8367263310319899767L;

  public KafkaException(String message, KafkaErrorType errorType, Throwable cause) {
    super(message, errorType, cause);
  }

  public KafkaException(String message, Throwable cause) {
    super(message, KafkaErrorType.VALIDATION, cause);
  }

}
