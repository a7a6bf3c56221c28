package com.garletia.connectivity.rest.commons;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpRequest.BodyPublisher;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.net.http.HttpTimeoutException;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.message.response.HttpResponseBuilder;

/**
 * A minimal HTTP client for the tests, over java.net.http: sends the request's URI, method,
 * headers and body as they are.
 */
class LoopbackHttpClient implements HttpClient {

  private final java.net.http.HttpClient client =
      java.net.http.HttpClient.newBuilder().followRedirects(Redirect.NEVER).build();

  @Override
  public void start() {}

  @Override
  public void stop() {}

  @Override
  public HttpResponse send(HttpRequest request, int responseTimeout, boolean followRedirects,
                           HttpAuthentication authentication) throws IOException, TimeoutException {
    try {
      return sendAsync(request, responseTimeout, followRedirects, authentication).get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException(e);
    } catch (ExecutionException e) {
      if (e.getCause() instanceof TimeoutException) {
        throw (TimeoutException) e.getCause();
      }
      throw new IOException(e.getCause());
    }
  }

  @Override
  public CompletableFuture<HttpResponse> sendAsync(HttpRequest request, int responseTimeout, boolean followRedirects,
                                                   HttpAuthentication authentication) {
    java.net.http.HttpRequest.Builder builder = java.net.http.HttpRequest.newBuilder(uri(request))
        .method(request.getMethod(), body(request));
    if (responseTimeout > 0) {
      builder.timeout(Duration.ofMillis(responseTimeout));
    }
    for (String name : request.getHeaderNames()) {
      for (String value : request.getHeaderValues(name)) {
        builder.header(name, value);
      }
    }
    return client.sendAsync(builder.build(), BodyHandlers.ofByteArray()).handle((response, error) -> {
      if (error != null) {
        Throwable cause = error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
        throw new CompletionException(cause instanceof HttpTimeoutException ? new TimeoutException(cause.getMessage())
            : cause);
      }
      HttpResponseBuilder result = HttpResponse.builder().statusCode(response.statusCode()).reasonPhrase("");
      response.headers().map().forEach((name, values) -> values.forEach(v -> result.addHeader(name, v)));
      return result.entity(new ByteArrayHttpEntity(response.body())).build();
    });
  }

  private static URI uri(HttpRequest request) {
    StringBuilder uri = new StringBuilder(request.getUri().toString());
    request.getQueryParams().keySet().forEach(k -> request.getQueryParams().getAll(k).forEach(v -> {
      uri.append(uri.indexOf("?") < 0 ? '?' : '&').append(k).append('=').append(v);
    }));
    return URI.create(uri.toString());
  }

  private static BodyPublisher body(HttpRequest request) {
    if (request.getEntity() == null) {
      return BodyPublishers.noBody();
    }
    try (InputStream in = request.getEntity().getContent()) {
      byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
      return bytes.length == 0 ? BodyPublishers.noBody() : BodyPublishers.ofByteArray(bytes);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
