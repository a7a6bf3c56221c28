/*
 * Declares the connector's error types, each tied to a Mule parent error so that handlers for the
 * parent also match it. For example, INVALID_URL and INVALID_CREDENTIALS fall under CONNECTIVITY,
 * while TRANSACTION and UNKNOWN fall under ANY.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum DynamicsCRMErrorType implements ErrorTypeDefinition<DynamicsCRMErrorType> {
  CONNECTIVITY(MuleErrors.CONNECTIVITY), INVALID_SESSION(MuleErrors.CONNECTIVITY), TRANSACTION(MuleErrors.ANY), UNKNOWN(MuleErrors.ANY),
  TRANSFORMATION(MuleErrors.TRANSFORMATION), VALIDATION(MuleErrors.VALIDATION), INVALID_CREDENTIALS(MuleErrors.CONNECTIVITY),
  INVALID_URL(MuleErrors.CONNECTIVITY), INVALID_CERTIFICATE(MuleErrors.CONNECTIVITY),
  INVALID_CRYPTOGRAPHIC_ALGORITHM(MuleErrors.CONNECTIVITY), INCOMPLETE_WSDL(MuleErrors.CONNECTIVITY), INVALID_JDK_VERSION(MuleErrors.ANY);

  private ErrorTypeDefinition<? extends Enum<?>> parent;

  DynamicsCRMErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    // Every constant passes a non-null MuleErrors value, so this Optional is never empty.
    return Optional.ofNullable(parent);
  }

}
