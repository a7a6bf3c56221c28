/*
 * Lists the connector's error types and maps each one to a Mule built-in parent error. Flows can
 * then catch an error either by its own name or through the broader Mule category it belongs to.
 */
package com.garletia.connectors.sap.successfactors.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum SuccessFactorsErrorType implements ErrorTypeDefinition<SuccessFactorsErrorType> {

  BAD_REQUEST(MuleErrors.VALIDATION),

  NOT_FOUND(MuleErrors.ANY),

  SERVER_ERROR(MuleErrors.ANY),

  TIMEOUT(MuleErrors.CONNECTIVITY),

  CONNECTIVITY(org.mule.runtime.extension.api.error.MuleErrors.CONNECTIVITY),

  INVALID_PAGE_SIZE(MuleErrors.VALIDATION),

  UNAUTHORIZED(MuleErrors.SECURITY),

  PARSE_ERROR(MuleErrors.TRANSFORMATION),

  META_DATA_ERROR(MuleErrors.ANY),

  VALIDATION(org.mule.runtime.extension.api.error.MuleErrors.VALIDATION),

  UNKNOWN(MuleErrors.ANY);

  private ErrorTypeDefinition<? extends Enum<?>> parent;

  SuccessFactorsErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    // Every constant gets a non-null parent from its constructor, so Optional.of here never
    // throws. For example, NOT_FOUND reports ANY and TIMEOUT reports CONNECTIVITY.
    return Optional.of(parent);
  }

}
