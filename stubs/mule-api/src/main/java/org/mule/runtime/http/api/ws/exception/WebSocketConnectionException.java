// Stand-in for the Mule HTTP service API: WebSocketConnectionException.
package org.mule.runtime.http.api.ws.exception;

import org.mule.runtime.http.api.ws.WebSocket;

/** A WebSocket lost its connection. */
public class WebSocketConnectionException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final transient WebSocket webSocket;

  public WebSocketConnectionException(WebSocket webSocket, Throwable cause) {
    super("WebSocket " + (webSocket == null ? "" : webSocket.getId()) + " lost its connection", cause);
    this.webSocket = webSocket;
  }

  public WebSocket getWebSocket() {
    return webSocket;
  }
}
