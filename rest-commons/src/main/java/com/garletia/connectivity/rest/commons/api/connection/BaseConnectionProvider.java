/*
 * Creates REST connections. connect builds and starts a new HTTP client named after the
 * configuration, with an idle timeout taken from the connection timeout and a TLS context when a
 * subclass supplies one. It then hands that client, buildAuthentication and the default headers
 * and query parameters to createConnection. Each connection's client is kept in an identity map,
 * so disconnect stops exactly that client after the connection itself. Subclasses supply the base
 * URI and may override the TLS, authentication, header and connection steps.
 */
package com.garletia.connectivity.rest.commons.api.connection;

import static com.garletia.connectivity.rest.commons.internal.RestConstants.DEFAULT_CONNECTION_TIMEOUT;

import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectivity.rest.commons.api.request.QueryParam;
import com.garletia.connectivity.rest.commons.api.request.RequestHeader;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * Creates REST connections: an HTTP client from the host's HTTP service (with the provider's TLS
 * context), the provider's authentication and its default headers and query parameters.
 */
public abstract class BaseConnectionProvider implements CachedConnectionProvider<RestConnection> {

  /**
   * Injected by the host, and it must be present before connect runs.
   */
  @Inject
  private HttpService httpService;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @RefName
  private String configName;

  /**
   * This value is in seconds and is used both as the client's idle timeout and as the wait in the
   * two-argument validate.
   */
  @Parameter
  @org.mule.runtime.extension.api.annotation.param.Optional(defaultValue = DEFAULT_CONNECTION_TIMEOUT)
  @DisplayName("Connection timeout")
  @Summary("Connection timeout, in seconds")
  private int connectionTimeout = 30;

  @Parameter
  @org.mule.runtime.extension.api.annotation.param.Optional
  @NullSafe
  @DisplayName("Default headers")
  private List<RequestHeader> defaultHeaders;

  @Parameter
  @org.mule.runtime.extension.api.annotation.param.Optional
  @NullSafe
  @DisplayName("Default query parameters")
  private List<QueryParam> defaultQueryParams;

  /**
   * Keys are compared by identity, not equals, so each connection instance keeps its own client.
   * Every access synchronizes on the map.
   */
  private final Map<RestConnection, HttpClient> clients = new IdentityHashMap<>();

  /**
   * The URI that request paths are appended to.
   */
  public abstract String getBaseUri();

  /**
   * Empty unless a subclass returns a TLS group, and then connect sets that group's context on the
   * client.
   */
  public Optional<TlsParameterGroup> getTlsConfig() {
    return Optional.empty();
  }

  @Override
  public RestConnection connect() throws ConnectionException {
    HttpClient httpClient;
    try {
      HttpClientConfiguration.Builder builder = new HttpClientConfiguration.Builder()
          .setName(configName == null ? getClass().getSimpleName() : configName)
          .setConnectionIdleTimeout((int) TimeUnit.SECONDS.toMillis(getConnectionTimeout()));
      TlsContextFactory tls = getTlsConfig().map(TlsParameterGroup::getTlsContext).orElse(null);
      if (tls != null) {
        builder.setTlsContextFactory(tls);
      }
      httpClient = httpService.getClientFactory().create(builder.build());
      httpClient.start();
    } catch (RuntimeException e) {
      throw new ConnectionException("Could not create the HTTP client: " + e.getMessage(), e);
    }
    // Authentication and defaults are built fresh for each connection, so overrides see every
    // call.
    RestConnection connection = createConnection(httpClient, buildAuthentication(), getDefaultQueryParams(), getDefaultHeaders());
    synchronized (clients) {
      clients.put(connection, httpClient);
    }
    return connection;
  }

  @Override
  public void disconnect(RestConnection connection) {
    HttpClient client;
    synchronized (clients) {
      // The removal happens under the lock, and it gives null for a connection this provider did
      // not create.
      client = clients.remove(connection);
    }
    try {
      // The connection stops first, and the finally block still stops its client if that throws.
      connection.stop();
    } finally {
      if (client != null) {
        client.stop();
      }
    }
  }

  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    // The host's check always succeeds without a request. The two-argument overload is the one
    // that runs a test request.
    return ConnectionValidationResult.success();
  }

  /**
   * Tests the connection with the given settings, waiting at most the connection timeout.
   */
  protected ConnectionValidationResult validate(RestConnection connection, ConnectionValidationSettings settings) {
    // The wait is at least one second, so a timeout of 0 gives 1000 ms.
    return connection.validate(settings, (int) TimeUnit.SECONDS.toMillis(Math.max(getConnectionTimeout(), 1)));
  }

  /**
   * null means no authentication, and requestOptions passes it on as is.
   */
  protected HttpAuthentication buildAuthentication() {
    return null;
  }

  protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication,
                                            MultiMap<String, String> defaultQueryParams,
                                            MultiMap<String, String> defaultHeaders) {
    return new DefaultRestConnection(getBaseUri(), getConfigName(), httpClient, authentication, defaultQueryParams,
                                     defaultHeaders, expressionLanguage);
  }

  /**
   * Builds a new map on every call, so an override can add to what it returns.
   */
  protected MultiMap<String, String> getDefaultHeaders() {
    MultiMap<String, String> headers = new MultiMap<>();
    if (defaultHeaders != null) {
      defaultHeaders.forEach(h -> headers.put(h.getKey(), h.getValue()));
    }
    return headers;
  }

  /**
   * Builds a new map on every call from the configured query parameters, or returns an empty one.
   */
  protected MultiMap<String, String> getDefaultQueryParams() {
    MultiMap<String, String> params = new MultiMap<>();
    if (defaultQueryParams != null) {
      defaultQueryParams.forEach(p -> params.put(p.getKey(), p.getValue()));
    }
    return params;
  }

  public String getConfigName() {
    return configName;
  }

  public int getConnectionTimeout() {
    return connectionTimeout;
  }

  protected ExpressionLanguage getExpressionLanguage() {
    return expressionLanguage;
  }
}
