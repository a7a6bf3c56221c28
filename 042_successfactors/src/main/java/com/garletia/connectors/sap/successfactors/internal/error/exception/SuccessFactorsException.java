/*
 * Base class for the connector's exceptions. It is a ModuleException that ties a message to one
 * SuccessFactorsErrorType, so Mule routes it to handlers for that type, with or without a cause.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

import org.mule.runtime.extension.api.exception.ModuleException;

public class SuccessFactorsException extends ModuleException {

  public SuccessFactorsException(String message, SuccessFactorsErrorType errorType, Throwable cause) {
    super(message, errorType, cause);
  }

  public SuccessFactorsException(String message, SuccessFactorsErrorType errorType) {
    super(message, errorType);
  }
}
