/*
 * Adapts the Mule HTTP client interface onto one JAX-RS client, which is created at construction
 * and closed by stop. A blocking send turns the Mule request into a JAX-RS call, adding basic
 * credentials, query parameters, headers and an optional text body. It then copies the response
 * body, status code and reason phrase back into a Mule response. The asynchronous variant is not
 * available.
 */
package com.garletia.connectors.maven.plugin.service.http;

import com.garletia.connectors.maven.plugin.exception.http.HttpConnectionException;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.apache.commons.io.IOUtils;
import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class JerseyHttpClient implements HttpClient {

  /**
   * Shared by every send; once stop closes it, JAX-RS makes further calls on it fail with
   * IllegalStateException.
   */
  private final Client client;

  public JerseyHttpClient() {
    this.client = ClientBuilder.newClient();
  }

  @Override
  public void start() {

  }

  @Override
  public void stop() {
    client.close();
  }

  @Override
  public HttpResponse send(HttpRequest request, int responseTimeout, boolean followRedirects, HttpAuthentication authentication) {
    WebTarget target = client.target(request.getUri());
    // Basic credentials, when given, are registered on this call's target only.
    if (authentication != null) {
      target = target.register(HttpAuthenticationFeature.basic(authentication.getUsername(), authentication.getPassword()));
    }
    // queryParam returns a new target, which replaces the current one for each parameter.
    for (Map.Entry<String, String> entry : request.getQueryParams().entrySet()) {
      target = target.queryParam(entry.getKey(), entry.getValue());
    }
    // putSingle replaces earlier values, so when a header name repeats, only the value from its
    // last entry is sent.
    MultivaluedMap<String, Object> headers = new MultivaluedHashMap<>();
    request.getHeaders().entryList().forEach(header -> headers.putSingle(header.getKey(), header.getValue()));
    Response response = target.request()
        .headers(headers)
        .method(request.getMethod(), Optional.ofNullable(request.getEntity()).map(HttpEntity::getContent).filter(content -> {
          try {
            return content.available() > 0;
          } catch (IOException e) {
            throw new HttpConnectionException(e);
          }
        }).map(content -> {
          try {
            // The whole stream is read into one string and typed by the request's content-type
            // header, falling back to text/plain when that header is absent.
            return Entity.entity(IOUtils.toString(content),
                Optional.ofNullable(request.getHeaderValue("content-type")).orElse("text/plain"));
          } catch (IOException e) {
            throw new HttpConnectionException(e);
          }
        }).orElse(null));
    // The body is read fully as a String and then turned into bytes with the platform default
    // charset.
    return HttpResponse.builder().entity(new ByteArrayHttpEntity(response.readEntity(String.class).getBytes()))
        .statusCode(response.getStatus()).reasonPhrase(response.getStatusInfo().getReasonPhrase()).build();
  }

  @Override
  public CompletableFuture<HttpResponse> sendAsync(HttpRequest request, int responseTimeout, boolean followRedirects,
                                                   HttpAuthentication authentication) {
    throw new UnsupportedOperationException("sendAsync is not a supported operation.");
  }
}
