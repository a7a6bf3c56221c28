package com.garletia.connectors.openair.extension.internal.exception;

import org.mule.runtime.api.connection.ConnectionException;

/**
 * A failure to log in to OpenAir or to build the session client.
 */
public class OpenAirConnectionException extends ConnectionException {

  public OpenAirConnectionException(Throwable cause) {
    // Uses the cause's own message, which may be null.
    super(cause.getMessage(), cause);
  }
}
