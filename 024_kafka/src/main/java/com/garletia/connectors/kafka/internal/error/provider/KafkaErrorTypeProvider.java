/*
 * Declares the error types that the producer operation may raise, linked through the @Throws
 * annotation on that operation. The types are UNABLE_TO_SEND_MESSAGE, CONNECTIVITY and VALIDATION,
 * returned as an immutable set built anew on each call.
 */
package com.garletia.connectors.kafka.internal.error.provider;

import com.google.common.collect.ImmutableSet;
import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class KafkaErrorTypeProvider implements ErrorTypeProvider {

  /**
   * @return the error types that can be raised by the producer operation
   */
  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return ImmutableSet.<ErrorTypeDefinition>builder()
        .add(KafkaErrorType.UNABLE_TO_SEND_MESSAGE)
        .add(KafkaErrorType.CONNECTIVITY)
        .add(KafkaErrorType.VALIDATION)
        .build();
  }
}
