// Stand-in for the Mule HTTP service API: WebSocketCallback.
package org.mule.runtime.http.api.client.ws;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;

public interface WebSocketCallback {

  void onConnect(WebSocket webSocket);

  void onClose(WebSocket webSocket, WebSocketCloseCode code, String reason);

  void onMessage(WebSocket webSocket, TypedValue<InputStream> content);
}
