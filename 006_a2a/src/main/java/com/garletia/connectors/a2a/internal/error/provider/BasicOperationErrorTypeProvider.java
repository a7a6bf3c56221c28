/*
 * Declares REQUEST_TIMEOUT and UNAUTHORIZED as the error types an operation referencing this
 * provider can raise, returned as an immutable set.
 */
package com.garletia.connectors.a2a.internal.error.provider;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class BasicOperationErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Set.of(A2AErrorTypes.REQUEST_TIMEOUT, A2AErrorTypes.UNAUTHORIZED);
  }
}
