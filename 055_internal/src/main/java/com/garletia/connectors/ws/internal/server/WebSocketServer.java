package com.garletia.connectors.ws.internal.server;

import com.garletia.connectors.ws.api.server.WebSocketServerSettings;

import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.RequestHandlerManager;

/**
 * The inbound side of a connection: the HTTP listener named by the {@link WebSocketServerSettings}, on which the
 * inbound handlers are served.
 */
public class WebSocketServer {

  private final WebSocketServerSettings settings;
  private final HttpServer httpServer;

  public WebSocketServer(WebSocketServerSettings settings, HttpServer httpServer) {
    this.settings = settings;
    this.httpServer = httpServer;
  }

  public WebSocketServerSettings getSettings() {
    return settings;
  }

  /**
   * The HTTP listener is shared; the returned manager governs only this handler's serving. forPath
   * does not keep it.
   */
  public RequestHandlerManager addHandler(ForwardingWebSocketHandler handler) {
    return httpServer.addWebSocketHandler(handler);
  }
}
