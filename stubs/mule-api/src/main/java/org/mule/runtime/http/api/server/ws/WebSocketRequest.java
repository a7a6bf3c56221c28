// Stand-in for the Mule HTTP service API: WebSocketRequest.
package org.mule.runtime.http.api.server.ws;

import java.net.URI;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.domain.request.ClientConnection;
import org.mule.runtime.http.api.domain.request.ServerConnection;
import org.mule.runtime.http.api.ws.WebSocketProtocol;

/** The handshake request that opened an inbound WebSocket. */
public interface WebSocketRequest {

  URI getRequestUri();

  WebSocketProtocol getScheme();

  String getHttpVersion();

  MultiMap<String, String> getQueryParams();

  MultiMap<String, String> getHeaders();

  String getMethod();

  ServerConnection getServerConnection();

  ClientConnection getClientConnection();
}
