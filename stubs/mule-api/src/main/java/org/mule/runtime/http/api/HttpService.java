// Stand-in for the Mule HTTP service API: HttpService.
package org.mule.runtime.http.api;

import org.mule.runtime.http.api.client.HttpClientFactory;
import org.mule.runtime.http.api.server.HttpServerFactory;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry.RequestMatcherRegistryBuilder;
import org.mule.runtime.http.api.ws.WebSocketBroadcaster;

/** The host's HTTP service: makes clients and servers. */
public interface HttpService {

  HttpClientFactory getClientFactory();

  HttpServerFactory getServerFactory();

  <T> RequestMatcherRegistryBuilder<T> getRequestMatcherRegistryBuilder();

  default WebSocketBroadcaster newWebSocketBroadcaster() {
    throw new UnsupportedOperationException("WebSockets are not supported by this HTTP service");
  }

  default String getName() {
    return "HTTP Service";
  }
}
