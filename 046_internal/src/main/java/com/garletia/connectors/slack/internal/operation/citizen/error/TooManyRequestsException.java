/*
 * Checked value-resolution error that both provider classes raise when a listing call fails with a
 * message containing 429, tagged with TOO_MANY_REQUESTS.
 */
package com.garletia.connectors.slack.internal.operation.citizen.error;

import org.mule.runtime.extension.api.values.ValueResolvingException;

public class TooManyRequestsException extends ValueResolvingException {

  /**
   * Failure code both providers pass.
   */
  public static final String TOO_MANY_REQUESTS = "TOO_MANY_REQUESTS";

  public TooManyRequestsException(String message, String failureCode) {
    super(message, failureCode);
  }

  public TooManyRequestsException(String message, String failureCode, Throwable cause) {
    super(message, failureCode, cause);
  }

}
