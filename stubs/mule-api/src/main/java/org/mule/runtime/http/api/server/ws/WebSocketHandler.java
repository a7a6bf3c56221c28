// Stand-in for the Mule HTTP service API: WebSocketHandler.
package org.mule.runtime.http.api.server.ws;

/** Serves the inbound WebSockets opened on one path of an HTTP listener. */
public interface WebSocketHandler {

  String getPath();

  WebSocketConnectionHandler getConnectionHandler();

  WebSocketMessageHandler getMessageHandler();
}
