/*
 * Error types the connector can raise, each tied to a Mule parent type so that handlers for the
 * parent also catch it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum DynamicsAXErrorType implements ErrorTypeDefinition<DynamicsAXErrorType> {

  CONNECTIVITY(MuleErrors.CONNECTIVITY),
  INVALID_SESSION(MuleErrors.CONNECTIVITY),
  TRANSACTION(MuleErrors.ANY),

  UNKNOWN(MuleErrors.ANY),
  TRANSFORMATION(MuleErrors.TRANSFORMATION),
  VALIDATION(MuleErrors.VALIDATION);

  private ErrorTypeDefinition<? extends Enum<?>> parent;

  DynamicsAXErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  /**
   * Every constant passes a MuleErrors value, so this Optional is never empty.
   */
  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }


}
