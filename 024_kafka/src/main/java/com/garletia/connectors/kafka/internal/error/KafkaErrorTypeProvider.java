/*
 * Declares to the Mule runtime the set of Kafka error types that a component using this provider
 * may raise.
 */
package com.garletia.connectors.kafka.internal.error;

import static com.garletia.connectors.kafka.internal.error.KafkaError.UNABLE_TO_SEND_MESSAGE;
import static com.garletia.connectors.kafka.internal.error.KafkaError.UNKNOWN;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class KafkaErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // The builder yields an immutable set, so the runtime cannot add to or remove from the
    // declared error types.
    return ImmutableSet.<ErrorTypeDefinition>builder()
        .add(UNKNOWN)
        .add(UNABLE_TO_SEND_MESSAGE)
        .build();
  }

}
