/*
 * Defines the connector's own SOAP error types, with CONNECTIVITY placed under the standard Mule
 * connectivity error and UNKNOWN under the catch-all ANY.
 */
package com.garletia.connectors.soap.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

public enum SoapCommonErrorType implements ErrorTypeDefinition<SoapCommonErrorType> {

  CONNECTIVITY(MuleErrors.CONNECTIVITY), UNKNOWN(MuleErrors.ANY);

  private ErrorTypeDefinition<? extends Enum<?>> parent;

  SoapCommonErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }

}
