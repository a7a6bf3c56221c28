/*
 * Typed RestError.UNAUTHORIZED; a null message is replaced by the text "Unauthorized".
 */
package com.garletia.connectors.sageintacct.internal.error.exception;

import com.garletia.connectivity.rest.commons.api.error.RestError;

public class UnauthorizedException extends SageIntacctException {

  public UnauthorizedException(String message) {
    super(message != null ? message : "Unauthorized", RestError.UNAUTHORIZED);
  }
}
