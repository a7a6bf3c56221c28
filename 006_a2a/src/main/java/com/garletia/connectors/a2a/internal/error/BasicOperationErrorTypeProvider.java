package com.garletia.connectors.a2a.internal.error;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Provides the request timeout and unauthorized error types from {@link A2AErrorTypes}.
 */
public class BasicOperationErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Declares timeout and unauthorized as the errors any basic operation may raise.
    return Set.of(A2AErrorTypes.REQUEST_TIMEOUT, A2AErrorTypes.UNAUTHORIZED);
  }
}
