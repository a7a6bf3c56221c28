// Stand-in for the Mule runtime API: ConnectionValidationResult.
package org.mule.runtime.api.connection;

import org.mule.runtime.api.message.ErrorType;

/** The outcome of validating a connection. */
public final class ConnectionValidationResult {

  private final boolean valid;
  private final String message;
  private final ErrorType errorType;
  private final Exception exception;

  private ConnectionValidationResult(boolean valid, String message, ErrorType errorType, Exception exception) {
    this.valid = valid;
    this.message = message;
    this.errorType = errorType;
    this.exception = exception;
  }

  public static ConnectionValidationResult success() {
    return new ConnectionValidationResult(true, null, null, null);
  }

  public static ConnectionValidationResult failure(String message, Exception exception) {
    return new ConnectionValidationResult(false, message, null, exception);
  }

  public static ConnectionValidationResult failure(String message, ErrorType errorType, Exception exception) {
    return new ConnectionValidationResult(false, message, errorType, exception);
  }

  public boolean isValid() {
    return valid;
  }

  public String getMessage() {
    return message;
  }

  public ErrorType getErrorType() {
    return errorType;
  }

  public Exception getException() {
    return exception;
  }
}
