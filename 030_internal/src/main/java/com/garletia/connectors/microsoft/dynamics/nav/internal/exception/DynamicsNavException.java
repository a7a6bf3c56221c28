/*
 * Base unchecked exception of the connector; because it extends RuntimeException, callers need not
 * declare it.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.exception;

public class DynamicsNavException extends RuntimeException {
  public DynamicsNavException(String message, Throwable e) {
    super(message, e);
  }

  public DynamicsNavException(String message) {
    super(message);
  }
}
