/*
 * Turns a timeout into a TIMEOUT error, which Mule also treats as CONNECTIVITY through that type's
 * parent.
 */
package com.garletia.connectors.sap.successfactors.internal.error.exception;

import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

public class OperationTimeoutException extends SuccessFactorsException {

  public OperationTimeoutException(Throwable cause) {
    super("Timeout exceeded.", SuccessFactorsErrorType.TIMEOUT, cause);
  }

}
