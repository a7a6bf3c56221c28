package com.garletia.connectors.kafka.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * The errors declared by {@link com.garletia.connectors.kafka.internal.extension.KafkaExtension}.
 */
public enum KafkaError implements ErrorTypeDefinition<KafkaError> {
  /**
   * A separate type from KafkaErrorType, even though UNABLE_TO_SEND_MESSAGE appears in both.
   */
  UNKNOWN, UNABLE_TO_SEND_MESSAGE
}
