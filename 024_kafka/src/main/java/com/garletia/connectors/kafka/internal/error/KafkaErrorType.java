package com.garletia.connectors.kafka.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * The errors of the Kafka transport: bad settings, an unreachable cluster, a message the producer could not send.
 */
public enum KafkaErrorType implements ErrorTypeDefinition<KafkaErrorType> {
  /**
   * Tests match the error as "KAFKA:CONNECTIVITY" and similar, so renaming a constant changes that
   * text.
   */
  VALIDATION, CONNECTIVITY, UNABLE_TO_SEND_MESSAGE
}
