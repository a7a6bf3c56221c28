// Stand-in for the Mule REST Connect commons: DefaultRestConnection.
package org.mule.connectors.restconnect.commons.api.connection;

import java.io.InputStream;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** A connection that sends through the JDK's HTTP client, adding fixed headers (such as Authorization). */
public class DefaultRestConnection implements RestConnection {
  private final String baseUri;
  private final Map<String, String> headers;
  private final HttpClient client;

  public DefaultRestConnection(String baseUri, Map<String, String> headers) {
    this(baseUri, headers, HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build());
  }

  public DefaultRestConnection(String baseUri, Map<String, String> headers, HttpClient client) {
    this.baseUri = baseUri;
    this.headers = headers == null ? new LinkedHashMap<>() : new LinkedHashMap<>(headers);
    this.client = client;
  }

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public CompletableFuture<HttpResponse<InputStream>> send(HttpRequest request) {
    HttpRequest.Builder builder = HttpRequest.newBuilder(request, (name, value) -> true);
    headers.forEach((name, value) -> {
      if (request.headers().firstValue(name).isEmpty()) {
        builder.header(name, value);
      }
    });
    return client.sendAsync(builder.build(), HttpResponse.BodyHandlers.ofInputStream());
  }
}
