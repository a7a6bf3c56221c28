/*
 * Raises a VALIDATION error with the caller's message used as given and with no underlying cause
 * attached.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

public class ValidationException extends SuccessFactorsException {

  public ValidationException(String message) {
    super(message, SuccessFactorsErrorType.VALIDATION);
  }

}
