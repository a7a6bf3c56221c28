/*
 * Unchecked connection failure, built from a message alone or together with the underlying cause.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.exception;

public class DynamicsNavConnectionException extends DynamicsNavException {
  public DynamicsNavConnectionException(String message, Throwable e) {
    super(message, e);
  }

  public DynamicsNavConnectionException(String message) {
    super(message);
  }
}
