package com.garletia.connectors.ws.internal.server;

import com.garletia.connectors.ws.internal.connection.WebSocketState;

import org.mule.runtime.http.api.ws.WebSocketCloseCode;

/**
 * Told when a socket on the path it was registered for is closed.
 */
@FunctionalInterface
public interface OnCloseCallback {

  /**
   * Gets the closed socket's state, together with the close code and reason of that close.
   */
  void onClose(WebSocketState state, WebSocketCloseCode code, String reason);
}
