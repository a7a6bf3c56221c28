// Stand-in for the Mule HTTP service API: HttpClient.
package org.mule.runtime.http.api.client;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.client.ws.WebSocketCallback;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.sse.client.SseSource;
import org.mule.runtime.http.api.sse.client.SseSourceConfig;
import org.mule.runtime.http.api.ws.WebSocket;

/** Sends HTTP requests; must be started before use and stopped after. */
public interface HttpClient {

  void start();

  void stop();

  HttpResponse send(HttpRequest request, int responseTimeout, boolean followRedirects, HttpAuthentication authentication)
      throws IOException, TimeoutException;

  CompletableFuture<HttpResponse> sendAsync(HttpRequest request, int responseTimeout, boolean followRedirects,
                                            HttpAuthentication authentication);

  default HttpResponse send(HttpRequest request) throws IOException, TimeoutException {
    return send(request, HttpRequestOptions.builder().build());
  }

  default HttpResponse send(HttpRequest request, HttpRequestOptions options) throws IOException, TimeoutException {
    return send(request, options.getResponseTimeout(), options.isFollowsRedirect(),
                options.getAuthentication().orElse(null));
  }

  default CompletableFuture<HttpResponse> sendAsync(HttpRequest request) {
    return sendAsync(request, HttpRequestOptions.builder().build());
  }

  default CompletableFuture<HttpResponse> sendAsync(HttpRequest request, HttpRequestOptions options) {
    return sendAsync(request, options.getResponseTimeout(), options.isFollowsRedirect(),
                     options.getAuthentication().orElse(null));
  }

  default CompletableFuture<WebSocket> openWebSocket(HttpRequest request, HttpRequestOptions requestOptions, String socketId,
                                                     WebSocketCallback callback) {
    throw new UnsupportedOperationException("WebSockets are not supported by this client");
  }

  default SseSource sseSource(SseSourceConfig config) {
    throw new UnsupportedOperationException("Server-sent events are not supported by this client");
  }
}
