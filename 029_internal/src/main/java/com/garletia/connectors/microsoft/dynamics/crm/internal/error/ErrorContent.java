package com.garletia.connectors.microsoft.dynamics.crm.internal.error;

/**
 * Payload of an error message: the error type and its text.
 */
public class ErrorContent {

  private final String errorType;
  private final String message;

  public ErrorContent(String errorType, String message) {
    this.errorType = errorType;
    this.message = message;
  }

  public String getErrorType() {
    return errorType;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // Example: type "T" and message "bad" give "T: bad". Null parts print as "null".
    return errorType + ": " + message;
  }
}
