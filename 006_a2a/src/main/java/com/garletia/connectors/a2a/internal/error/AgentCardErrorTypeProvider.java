package com.garletia.connectors.a2a.internal.error;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Provides the error types from {@link A2AErrorTypes} related to agent card validation.
 */
public class AgentCardErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Only the invalid agent card error is declared for operations that use this provider.
    return Set.of(A2AErrorTypes.INVALID_AGENT_CARD);
  }
}
