/*
 * Typed RestError.UNAUTHORIZED; the message always gets the prefix, so null yields the prefix
 * followed by "null".
 */
package com.garletia.connectors.sageintacct.internal.error.exception;

import com.garletia.connectivity.rest.commons.api.error.RestError;

public class UnauthorizedSenderException extends SageIntacctException {

  public UnauthorizedSenderException(String message) {
    super("Invalid Web Services Authorization: " + message, RestError.UNAUTHORIZED);
  }
}
