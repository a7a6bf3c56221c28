/*
 * Pairs a web socket with its attributes in final fields. SocketRegistry stores these holders and
 * gives callers the socket through getWebSocket.
 */
package com.garletia.connectors.ws.internal.connection;

import com.garletia.connectors.ws.api.WebSocketAttributes;

import org.mule.runtime.http.api.ws.WebSocket;

/**
 * Holds the {@link WebSocket} instance along with it's {@link WebSocketAttributes}
 */
public class WebSocketState {

  private final WebSocket webSocket;
  private final WebSocketAttributes attributes;

  public WebSocketState(WebSocket webSocket, WebSocketAttributes attributes) {
    this.webSocket = webSocket;
    this.attributes = attributes;
  }

  public WebSocket getWebSocket() {
    return webSocket;
  }

  public WebSocketAttributes getAttributes() {
    return attributes;
  }

}
