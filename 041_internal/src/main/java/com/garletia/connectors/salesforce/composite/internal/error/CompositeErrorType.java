package com.garletia.connectors.salesforce.composite.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

/**
 * Composite Error for the Operations
 */
public enum CompositeErrorType implements ErrorTypeDefinition<CompositeErrorType> {

  /**
   * Maps to the Mule connectivity parent, so handlers for the generic connectivity error also
   * catch this type.
   */
  CONNECTIVITY(MuleErrors.CONNECTIVITY),

  /**
   * Invalid Session Id
   */
  INVALID_SESSION(MuleErrors.CONNECTIVITY),

  /**
   * Error during Salesforce transaction
   */
  TRANSACTION(MuleErrors.ANY),

  /**
   * Error Type thrown if an unknown error occurs.
   */
  UNKNOWN(MuleErrors.ANY),

  /**
   * Error During Transformation.
   */
  TRANSFORMATION(MuleErrors.TRANSFORMATION),

  /**
   * Error during validation process.
   */
  VALIDATION(MuleErrors.VALIDATION);

  /**
   * Parent type this member is reported under; set once by the constructor.
   */
  private ErrorTypeDefinition<? extends Enum<?>> parent;

  CompositeErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }
}
