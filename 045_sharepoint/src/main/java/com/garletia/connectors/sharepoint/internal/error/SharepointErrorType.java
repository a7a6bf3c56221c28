/*
 * Lists the connector's error types and their Mule parents: CONNECTIVITY under CONNECTIVITY,
 * INVALID_PARAMETERS under VALIDATION, and UNKNOWN and NOT_FOUND under ANY; getParent wraps that
 * parent in an Optional.
 */
package com.garletia.connectors.sharepoint.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum SharepointErrorType implements ErrorTypeDefinition<SharepointErrorType> {

  CONNECTIVITY(MuleErrors.CONNECTIVITY),
  INVALID_PARAMETERS(MuleErrors.VALIDATION),
  UNKNOWN(MuleErrors.ANY),
  NOT_FOUND(MuleErrors.ANY);

  private final ErrorTypeDefinition<? extends Enum<?>> parent;

  SharepointErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {

    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }
}
