package com.garletia.extensions.request.builder;

import com.garletia.extensions.request.builder.handler.DefaultResponseHandler;
import com.garletia.extensions.request.builder.handler.ResponseHandler;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/**
 * Fluent HTTP request sent through a host {@link HttpClient}: {@code ${name}} in the URL is replaced by the path
 * parameter of that name, and the response goes through the builder's {@link ResponseHandler}.
 */
public class RequestBuilder<T> {

  /**
   * This timeout applies to every send: 60000 ms is 60 s.
   */
  private static final int RESPONSE_TIMEOUT_MILLIS = 60000;

  /**
   * T is whatever the current response handler returns.
   */
  private final HttpClient httpClient;
  private final String method;
  private final String url;
  private ResponseHandler<T> responseHandler;
  /**
   * Placeholders are replaced in insertion order. Setting a name again overwrites its value.
   */
  private final Map<String, String> pathParams = new LinkedHashMap<>();
  /**
   * Repeated names are kept, so calling queryParam("a", 1) and then queryParam("a", 2) sends both.
   */
  private final MultiMap<String, String> queryParams = new MultiMap<>();
  private final MultiMap<String, String> headers = new MultiMap<>();
  private HttpAuthentication authentication;
  private boolean followRedirects;
  /**
   * A request without an entity is sent with an empty body.
   */
  private HttpEntity entity = new EmptyHttpEntity();

  protected RequestBuilder(HttpClient httpClient, String method, String url, ResponseHandler<T> responseHandler) {
    this.httpClient = httpClient;
    this.method = method;
    this.url = url;
    this.responseHandler = responseHandler;
  }

  public static RequestBuilder<String> get(HttpClient httpClient, String url) {
    return get(httpClient, url, new DefaultResponseHandler());
  }

  public static <T> RequestBuilder<T> get(HttpClient httpClient, String url, ResponseHandler<T> responseHandler) {
    return new RequestBuilder<>(httpClient, "GET", url, responseHandler);
  }

  public static RequestBuilder<String> post(HttpClient httpClient, String url) {
    return post(httpClient, url, new DefaultResponseHandler());
  }

  public static <T> RequestBuilder<T> post(HttpClient httpClient, String url, ResponseHandler<T> responseHandler) {
    return new RequestBuilder<>(httpClient, "POST", url, responseHandler);
  }

  public static RequestBuilder<String> put(HttpClient httpClient, String url) {
    return put(httpClient, url, new DefaultResponseHandler());
  }

  public static <T> RequestBuilder<T> put(HttpClient httpClient, String url, ResponseHandler<T> responseHandler) {
    return new RequestBuilder<>(httpClient, "PUT", url, responseHandler);
  }

  public static RequestBuilder<String> delete(HttpClient httpClient, String url) {
    return delete(httpClient, url, new DefaultResponseHandler());
  }

  public static <T> RequestBuilder<T> delete(HttpClient httpClient, String url, ResponseHandler<T> responseHandler) {
    return new RequestBuilder<>(httpClient, "DELETE", url, responseHandler);
  }

  public static RequestBuilder<String> head(HttpClient httpClient, String url) {
    return head(httpClient, url, new DefaultResponseHandler());
  }

  public static <T> RequestBuilder<T> head(HttpClient httpClient, String url, ResponseHandler<T> responseHandler) {
    return new RequestBuilder<>(httpClient, "HEAD", url, responseHandler);
  }

  public static RequestBuilder<String> options(HttpClient httpClient, String url) {
    return options(httpClient, url, new DefaultResponseHandler());
  }

  public static <T> RequestBuilder<T> options(HttpClient httpClient, String url, ResponseHandler<T> responseHandler) {
    return new RequestBuilder<>(httpClient, "OPTIONS", url, responseHandler);
  }

  public static RequestBuilder<String> patch(HttpClient httpClient, String url) {
    return patch(httpClient, url, new DefaultResponseHandler());
  }

  public static <T> RequestBuilder<T> patch(HttpClient httpClient, String url, ResponseHandler<T> responseHandler) {
    return new RequestBuilder<>(httpClient, "PATCH", url, responseHandler);
  }

  public RequestBuilder<T> header(String name, String value) {
    // This adds rather than replaces. contentType and accept are the replacing forms.
    headers.put(name, value);
    return this;
  }

  public RequestBuilder<T> headers(MultiMap<String, String> headers) {
    if (headers != null) {
      headers.entryList().forEach(e -> this.headers.put(e.getKey(), e.getValue()));
    }
    return this;
  }

  public RequestBuilder<T> contentType(String contentType) {
    // Earlier values under this exact name are removed first, so only one Content-Type is sent.
    headers.remove("Content-Type");
    return header("Content-Type", contentType);
  }

  public RequestBuilder<T> accept(String mediaType) {
    headers.remove("Accept");
    return header("Accept", mediaType);
  }

  public RequestBuilder<T> accept(MediaType mediaType) {
    return accept(mediaType.toRfcString());
  }

  public RequestBuilder<T> pathParam(String name, String value) {
    pathParams.put(name, value);
    return this;
  }

  public RequestBuilder<T> pathParams(Map<String, String> pathParams) {
    if (pathParams != null) {
      // Names already set are overwritten by the new values.
      this.pathParams.putAll(pathParams);
    }
    return this;
  }

  /** A null value leaves the parameter out. */
  public RequestBuilder<T> queryParam(String name, Object value) {
    if (value != null) {
      queryParams.put(name, value.toString());
    }
    return this;
  }

  public RequestBuilder<T> queryParams(MultiMap<String, String> queryParams) {
    if (queryParams != null) {
      queryParams.entryList().forEach(e -> this.queryParams.put(e.getKey(), e.getValue()));
    }
    return this;
  }

  public RequestBuilder<T> authentication(HttpAuthentication authentication) {
    this.authentication = authentication;
    return this;
  }

  public RequestBuilder<T> basicAuthentication(String username, String password) {
    return authentication(HttpAuthentication.basic(username, password).build());
  }

  public RequestBuilder<T> followRedirects() {
    this.followRedirects = true;
    return this;
  }

  public RequestBuilder<T> entity(HttpEntity entity) {
    this.entity = entity;
    return this;
  }

  public RequestBuilder<T> entity(String entity) {
    // The text is always encoded as UTF-8, whatever charset the Content-Type names.
    return entity(new ByteArrayHttpEntity(entity.getBytes(StandardCharsets.UTF_8)));
  }

  /** Names the result type; the handler set with {@link #responseHandler} must give it. */
  @SuppressWarnings("unchecked")
  public <R> RequestBuilder<R> responseType(Class<R> type) {
    // This is only a cast with no check. A handler giving another type surfaces as
    // ClassCastException where the result is used.
    return (RequestBuilder<R>) this;
  }

  @SuppressWarnings("unchecked")
  public <R> RequestBuilder<R> responseHandler(ResponseHandler<R> responseHandler) {
    // The same builder is returned. References still typed with the old T now receive the new
    // handler's results.
    RequestBuilder<R> self = (RequestBuilder<R>) this;
    self.responseHandler = responseHandler;
    return self;
  }

  /**
   * Each call resolves the URL again and sends a new request. Status handling is entirely up to
   * the response handler.
   */
  public T execute() throws IOException, TimeoutException {
    HttpRequest request = HttpRequest.builder()
        .uri(resolveUrl())
        .method(method)
        .headers(headers)
        .queryParams(queryParams)
        .entity(entity)
        .build();
    // Redirects are followed only after followRedirects() is called. authentication stays null
    // unless set.
    return responseHandler.handle(httpClient.send(request, RESPONSE_TIMEOUT_MILLIS, followRedirects, authentication));
  }

  private String resolveUrl() {
    String resolved = url;
    // A placeholder with no matching parameter stays in the URL literally. Braces inside a value
    // are encoded, so an inserted value cannot form a new placeholder.
    for (Map.Entry<String, String> param : pathParams.entrySet()) {
      resolved = resolved.replace("${" + param.getKey() + "}", encodePath(param.getValue()));
    }
    return resolved;
  }

  private static String encodePath(String value) {
    try {
      // The leading "/" keeps a colon in the value from being parsed as a scheme, and substring(1)
      // drops it again. Percent is always quoted, so "a%b" becomes "a%25b". The slash is encoded
      // last so "reports/2026 Q4" becomes "reports%2F2026%20Q4" and stays one segment.
      return new URI(null, null, "/" + value, null).getRawPath().substring(1).replace("/", "%2F");
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException("Invalid path parameter: " + value, e);
    }
  }

}
