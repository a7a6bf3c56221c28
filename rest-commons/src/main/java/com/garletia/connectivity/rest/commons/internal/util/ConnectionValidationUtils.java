/*
 * Builds failed ConnectionValidationResults for connection tests: every method ends in failure
 * with the fixed message "Test connection failed", carrying either the given exception or a new
 * ConnectionException made from a message and an optional cause.
 */
package com.garletia.connectivity.rest.commons.internal.util;

import static org.mule.runtime.api.connection.ConnectionValidationResult.failure;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;

public final class ConnectionValidationUtils {

  private ConnectionValidationUtils() {}

  public static ConnectionValidationResult connectionExceptionResult(String message) {
    // The one-argument form passes a null cause.
    return connectionExceptionResult(message, null);
  }

  public static ConnectionValidationResult connectionExceptionResult(String message, Throwable cause) {
    return connectionValidationResult(new ConnectionException(message, cause));
  }

  public static ConnectionValidationResult connectionValidationResult(Exception exception) {
    return failure("Test connection failed", exception);
  }
}
