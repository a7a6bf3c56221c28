/*
 * Unchecked exception for a failed authentication, carrying only a message.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.exception;

public class DynamicsNavAuthenticationException extends DynamicsNavException {
  public DynamicsNavAuthenticationException(String message) {
    super(message);
  }
}
