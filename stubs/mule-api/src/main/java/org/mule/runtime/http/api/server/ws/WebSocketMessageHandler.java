// Stand-in for the Mule HTTP service API: WebSocketMessageHandler.
package org.mule.runtime.http.api.server.ws;

/** Receives the messages of inbound WebSockets. */
public interface WebSocketMessageHandler {

  void onMessage(WebSocketMessage message);
}
