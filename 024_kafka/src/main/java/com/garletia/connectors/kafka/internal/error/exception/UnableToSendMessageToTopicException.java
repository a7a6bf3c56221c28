/*
 * Kafka exception fixed to the UNABLE_TO_SEND_MESSAGE error type; the producer operation catches
 * it and rethrows a CONNECTIVITY error instead.
 */
package com.garletia.connectors.kafka.internal.error.exception;

import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

public class UnableToSendMessageToTopicException extends KafkaException {

  private static final long serialVersionUID = -7467188786257839248L;

  public UnableToSendMessageToTopicException(String message, Throwable cause) {
    super(message, KafkaErrorType.UNABLE_TO_SEND_MESSAGE, cause);
  }

}
