/*
 * Wraps an unclassified failure as UNKNOWN, so handlers for UNKNOWN or for Mule's broad ANY
 * category catch it, and keeps the original cause.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

public class UnknownException extends SuccessFactorsException {

  public UnknownException(Throwable cause) {
    super("An unknown error has occurred.", SuccessFactorsErrorType.UNKNOWN, cause);
  }

}
