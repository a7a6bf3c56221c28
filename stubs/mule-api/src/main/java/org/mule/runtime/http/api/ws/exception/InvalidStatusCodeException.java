// Stand-in for the Mule HTTP service API: InvalidStatusCodeException.
package org.mule.runtime.http.api.ws.exception;

/** A WebSocket handshake was answered with a status other than 101. */
public class InvalidStatusCodeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final int statusCode;

  public InvalidStatusCodeException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
