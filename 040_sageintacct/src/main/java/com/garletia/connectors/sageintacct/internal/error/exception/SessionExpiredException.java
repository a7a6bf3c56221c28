/*
 * Fixed-message exception typed RestError.UNAUTHORIZED, like the other sign-in failures.
 */
package com.garletia.connectors.sageintacct.internal.error.exception;

import com.garletia.connectivity.rest.commons.api.error.RestError;

public class SessionExpiredException extends SageIntacctException {

  public SessionExpiredException() {
    super("Session expired or sign-in information is incorrect", RestError.UNAUTHORIZED);
  }
}
