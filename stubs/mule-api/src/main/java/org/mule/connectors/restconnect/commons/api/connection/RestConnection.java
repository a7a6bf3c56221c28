// Stand-in for the Mule REST Connect commons: RestConnection.
package org.mule.connectors.restconnect.commons.api.connection;

import java.io.InputStream;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;

/** A connection to a REST API: its base URI, and the sending of requests with its authentication. */
public interface RestConnection {
  String getBaseUri();

  /** Sends the request, adding what the connection adds to every request (such as authentication). */
  CompletableFuture<HttpResponse<InputStream>> send(HttpRequest request);

  default void disconnect() {}

  default void validate() {}
}
