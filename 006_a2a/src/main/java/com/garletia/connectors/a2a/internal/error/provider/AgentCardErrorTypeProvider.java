/*
 * Declares that an operation referencing this provider can raise only INVALID_AGENT_CARD, returned
 * as a fixed, immutable one-element set.
 */
package com.garletia.connectors.a2a.internal.error.provider;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class AgentCardErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Set.of(A2AErrorTypes.INVALID_AGENT_CARD);
  }
}
