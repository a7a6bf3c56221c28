package com.garletia.connectors.ws.internal.client;

import com.garletia.connectors.ws.api.WebSocketAttributes;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.ws.WebSocket;

/**
 * Functional interface for entities willing to handle messages received by the WebSocket connector outbound sockets.
 *
 * @see OutboundSocketCallback
 */
@FunctionalInterface
public interface OutboundSocketMessageHandler {

  /**
   * Handles a message received on the given {@link WebSocket}, along with its {@link WebSocketAttributes} and the message
   * body as a {@link TypedValue}.
   */
  void handle(WebSocket webSocket, WebSocketAttributes webSocketAttributes, TypedValue<InputStream> body);
}
