package com.garletia.connectors.kafka.internal.error.exception;

import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

/**
 * A setting of the connection is wrong or points at something that is not there.
 */
public class InvalidConfigurationException extends KafkaException {

  private static final long serialVersionUID = 1L;

  public InvalidConfigurationException(String message) {
    // Every subclass of this class is reported as VALIDATION. This constructor leaves the cause
    // null.
    super(message, KafkaErrorType.VALIDATION, null);
  }

  public InvalidConfigurationException(String message, Throwable cause) {
    // For settings refused because an underlying call failed, keeping that failure as the cause.
    super(message, KafkaErrorType.VALIDATION, cause);
  }
}
