// Stand-in for the Mule HTTP service API: WebSocketConnectionHandler.
package org.mule.runtime.http.api.server.ws;

import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;

/** Told when an inbound WebSocket opens and closes. */
public interface WebSocketConnectionHandler {

  String getSocketId(WebSocketRequest request);

  void onConnect(WebSocket socket, WebSocketRequest request);

  void onClose(WebSocket socket, WebSocketRequest request, WebSocketCloseCode closeCode, String reason);
}
