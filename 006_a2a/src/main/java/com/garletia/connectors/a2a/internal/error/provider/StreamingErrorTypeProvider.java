/*
 * Declares UNSUPPORTED_OPERATION and TASK_NOT_FOUND as the error types an operation referencing
 * this provider can raise, returned as an immutable set.
 */
package com.garletia.connectors.a2a.internal.error.provider;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class StreamingErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Set.of(A2AErrorTypes.UNSUPPORTED_OPERATION, A2AErrorTypes.TASK_NOT_FOUND);
  }
}
