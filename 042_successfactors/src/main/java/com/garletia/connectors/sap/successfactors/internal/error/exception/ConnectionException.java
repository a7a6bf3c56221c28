/*
 * Wraps an I/O failure while reaching SuccessFactors, such as the metadata request, as a
 * CONNECTIVITY error that keeps the original cause.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

public class ConnectionException extends SuccessFactorsException {

  public ConnectionException(Throwable cause) {
    super("An exception occurred while connecting to SuccessFactors.", SuccessFactorsErrorType.CONNECTIVITY, cause);
  }

}
