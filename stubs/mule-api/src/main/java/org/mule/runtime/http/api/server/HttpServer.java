// Stand-in for the Mule HTTP service API: HttpServer.
package org.mule.runtime.http.api.server;

import java.io.IOException;
import java.util.Collection;

import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.server.ws.WebSocketHandler;

/** A listening HTTP server that dispatches requests to handlers by method and path. */
public interface HttpServer {

  HttpServer start() throws IOException;

  HttpServer stop();

  void dispose();

  ServerAddress getServerAddress();

  HttpConstants.Protocol getProtocol();

  boolean isStopping();

  boolean isStopped();

  RequestHandlerManager addRequestHandler(Collection<String> methods, String path, RequestHandler requestHandler);

  RequestHandlerManager addRequestHandler(String path, RequestHandler requestHandler);

  default RequestHandlerManager addWebSocketHandler(WebSocketHandler handler) {
    throw new UnsupportedOperationException("this HTTP listener does not serve WebSockets");
  }
}
