/*
 * Wraps an HTTP client and its authentication so that connector operations can start requests from
 * a relative path. Each verb method picks a RequestBuilder factory and passes it to a shared
 * create step. That step builds the request against the client and attaches the stored
 * authentication headers and authentication. Overloads without a response handler fall back to a
 * DefaultResponseHandler typed to String. The client's lifecycle ends with disconnect, which stops
 * it.
 */
package com.garletia.connectors.http.commons.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.extensions.request.builder.RequestBuilder;
import com.garletia.extensions.request.builder.handler.DefaultResponseHandler;
import com.garletia.extensions.request.builder.handler.ResponseHandler;

import org.mule.commons.atlantic.lambda.function.TriFunction;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

public class ConnectorHttpConnection implements ConnectorConnection {

  private final HttpClient httpClient;
  private final HttpAuthentication authentication;
  /**
   * Headers added to every request this connection builds. The same map instance goes to each
   * builder, and the two-argument constructor supplies an empty one.
   */
  private final MultiMap<String, String> authenticationHeaders;

  public ConnectorHttpConnection(HttpClient httpClient, HttpAuthentication authentication) {
    this(httpClient, authentication, new MultiMap<>());
  }

  public ConnectorHttpConnection(HttpClient httpClient, HttpAuthentication authentication,
                                 MultiMap<String, String> authenticationHeaders) {
    this.httpClient = httpClient;
    this.authentication = authentication;
    this.authenticationHeaders = authenticationHeaders;
  }

  /**
   * Like each single-argument verb method, this yields a String-typed builder through the
   * DefaultResponseHandler. The paired overload lets the caller choose the result type T.
   */
  public RequestBuilder<String> get(String relativePath) {
    return create(RequestBuilder::get, relativePath);
  }

  public <T> RequestBuilder<T> get(String relativePath, ResponseHandler<T> responseHandler) {
    return create(RequestBuilder::get, relativePath, responseHandler);
  }

  public RequestBuilder<String> post(String relativePath) {
    return create(RequestBuilder::post, relativePath);
  }

  public <T> RequestBuilder<T> post(String relativePath, ResponseHandler<T> responseHandler) {
    return create(RequestBuilder::post, relativePath, responseHandler);
  }

  public RequestBuilder<String> put(String relativePath) {
    return create(RequestBuilder::put, relativePath);
  }

  public <T> RequestBuilder<T> put(String relativePath, ResponseHandler<T> responseHandler) {
    return create(RequestBuilder::put, relativePath, responseHandler);
  }

  public RequestBuilder<String> delete(String relativePath) {
    return create(RequestBuilder::delete, relativePath);
  }

  public <T> RequestBuilder<T> delete(String relativePath, ResponseHandler<T> responseHandler) {
    return create(RequestBuilder::delete, relativePath, responseHandler);
  }

  public RequestBuilder<String> head(String relativePath) {
    return create(RequestBuilder::head, relativePath);
  }

  public <T> RequestBuilder<T> head(String relativePath, ResponseHandler<T> responseHandler) {
    return create(RequestBuilder::head, relativePath, responseHandler);
  }

  public RequestBuilder<String> options(String relativePath) {
    return create(RequestBuilder::options, relativePath);
  }

  public <T> RequestBuilder<T> options(String relativePath, ResponseHandler<T> responseHandler) {
    return create(RequestBuilder::options, relativePath, responseHandler);
  }

  public RequestBuilder<String> patch(String relativePath) {
    return create(RequestBuilder::patch, relativePath);
  }

  public <T> RequestBuilder<T> patch(String relativePath, ResponseHandler<T> responseHandler) {
    return create(RequestBuilder::patch, relativePath, responseHandler);
  }


  /**
   * Calls the factory with the client, path and handler, then sets the headers and authentication
   * on the result, so every verb shares one setup path. Any Throwable raised here is rethrown
   * inside a RuntimeException, so callers get only unchecked failures.
   */
  private <T> RequestBuilder<T> create(TriFunction<HttpClient, String, ResponseHandler<T>, RequestBuilder<T>> factoryMethod,
                                       String relativePath,
                                       ResponseHandler<T> responseHandler) {
    try {
      return factoryMethod.apply(httpClient, relativePath, responseHandler)
          .headers(authenticationHeaders).authentication(authentication);
    } catch (Throwable t) {
      throw new RuntimeException(t);
    }
  }

  /**
   * Fixes T to String by supplying a new DefaultResponseHandler for each builder.
   */
  private RequestBuilder<String> create(TriFunction<HttpClient, String, ResponseHandler<String>,
      RequestBuilder<String>> factoryMethod,
                                        String relativePath) {
    return create(factoryMethod, relativePath, new DefaultResponseHandler());
  }

  protected HttpClient getHttpClient() {
    return httpClient;
  }

  @Override
  public void disconnect() {
    // Stops the client given at construction, which is the client every builder from this
    // connection uses.
    httpClient.stop();
  }

  /**
   * Performs no check, so validation always passes for this connection.
   */
  @Override
  public void validate() {}
}
