// Stand-in for the Mule HTTP service API: HttpRequestContext.
package org.mule.runtime.http.api.domain.request;

import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/** What a server hands a request handler: the request, both ends of the connection and the scheme. */
public class HttpRequestContext {

  private final HttpRequest request;
  private final ClientConnection clientConnection;
  private final ServerConnection serverConnection;
  private final String scheme;

  public HttpRequestContext(HttpRequest request, ClientConnection clientConnection, ServerConnection serverConnection,
                            String scheme) {
    this.request = request;
    this.clientConnection = clientConnection;
    this.serverConnection = serverConnection;
    this.scheme = scheme;
  }

  public HttpRequest getRequest() {
    return request;
  }

  public ClientConnection getClientConnection() {
    return clientConnection;
  }

  public ServerConnection getServerConnection() {
    return serverConnection;
  }

  public String getScheme() {
    return scheme;
  }
}
