// Stand-in for the Mule SDK API: ConnectionValidationResult.
package org.mule.sdk.api.connectivity;

/** The outcome of validating a connection. */
public final class ConnectionValidationResult {

  private static final ConnectionValidationResult SUCCESS = new ConnectionValidationResult(true, null, null);

  private final boolean valid;
  private final String message;
  private final Exception exception;

  private ConnectionValidationResult(boolean valid, String message, Exception exception) {
    this.valid = valid;
    this.message = message;
    this.exception = exception;
  }

  public static ConnectionValidationResult success() {
    return SUCCESS;
  }

  public static ConnectionValidationResult failure(String message, Exception exception) {
    return new ConnectionValidationResult(false, message, exception);
  }

  public boolean isValid() {
    return valid;
  }

  public String getMessage() {
    return message;
  }

  public Exception getException() {
    return exception;
  }
}
