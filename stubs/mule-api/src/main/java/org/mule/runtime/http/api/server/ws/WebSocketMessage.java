// Stand-in for the Mule HTTP service API: WebSocketMessage.
package org.mule.runtime.http.api.server.ws;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.ws.WebSocket;

/** One message received on an inbound WebSocket. */
public interface WebSocketMessage {

  WebSocket getSocket();

  TypedValue<InputStream> getContent();

  WebSocketRequest getHandshakeRequest();
}
