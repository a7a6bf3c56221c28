package com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception;

import java.io.Serializable;

/**
 * The payload of a DynamicsAXException's error message: the error type and the message.
 */
public class ErrorContent implements Serializable {

  private static final long serialVersionUID = 1L;
  private final String type;
  private final String message;

  public ErrorContent(String type, String message) {
    this.type = type;
    this.message = message;
  }

  public String getType() {
    return type;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // Renders as "type: message", e.g. "CONNECTIVITY: timed out".
    return type + ": " + message;
  }
}
