/*
 * Defines the connector's error types. Only CONNECTIVITY has a parent, the runtime's CONNECTIVITY
 * error.
 */
package com.garletia.connectors.azure.eventhubs.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

/**
 * Errors the Event Hubs connector raises.
 */
public enum AzureEventHubsErrorType implements ErrorTypeDefinition<AzureEventHubsErrorType> {

  CONNECTIVITY(MuleErrors.CONNECTIVITY), INVALID_INPUT(null), AUTHENTICATION(null), AEH_ERROR(null);

  private final ErrorTypeDefinition<? extends Enum<?>> parent;

  AzureEventHubsErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    // Optional.ofNullable turns the null parent of the other three types into an empty result.
    return Optional.ofNullable(parent);
  }
}
