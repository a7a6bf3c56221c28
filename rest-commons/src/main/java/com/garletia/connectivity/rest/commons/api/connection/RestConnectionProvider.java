/*
 * Supplies connections over a freshly built HTTP client, one per connect call. connect names the
 * client configuration after the config, adds the optional TLS context, lets the subclass adjust
 * the builder, then creates and starts the client before asking the subclass for the connection.
 * The identity map links each connection to its client, and both methods lock on it so that
 * disconnect can find and stop that client.
 */
package com.garletia.connectivity.rest.commons.api.connection;

import javax.inject.Inject;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.HttpRequestOptions;

/**
 * Creates connections of a given kind over an HTTP client from the host's HTTP service; the
 * client is stopped when the connection is released.
 */
public abstract class RestConnectionProvider<C extends RestConnection> implements CachedConnectionProvider<C> {

  /**
   * Sixty seconds; it is used only by the default request options below.
   */
  private static final int DEFAULT_RESPONSE_TIMEOUT_MILLIS = 60000;

  @Inject
  private HttpService httpService;

  @RefName
  private String configName;

  /**
   * Keyed by reference identity, so each connection object finds its own client even if a
   * connection class overrides equals.
   */
  private final java.util.Map<C, HttpClient> clients = new java.util.IdentityHashMap<>();

  protected abstract C createConnection(HttpClient httpClient, HttpRequestOptions httpRequestOptions);

  /**
   * Null by default, which leaves TLS off the client configuration.
   */
  protected TlsContextFactory getTlsContextFactory() {
    return null;
  }

  /** Sets the connector's own client settings (e.g. maximum connections, timeouts, TLS) before the client is made. */
  protected void configureClient(HttpClientConfiguration.Builder builder) {
  }

  /**
   * Subclasses override this to change the response timeout or redirect handling.
   */
  protected HttpRequestOptions getHttpRequestOptions() {
    return HttpRequestOptions.builder().responseTimeout(DEFAULT_RESPONSE_TIMEOUT_MILLIS).followsRedirect(true).build();
  }

  @Override
  public C connect() throws ConnectionException {
    HttpClient httpClient;
    try {
      HttpClientConfiguration.Builder builder = new HttpClientConfiguration.Builder()
          .setName(configName == null ? getClass().getSimpleName() : configName);
      if (getTlsContextFactory() != null) {
        builder.setTlsContextFactory(getTlsContextFactory());
      }
      // Runs after the TLS step, so a subclass can replace the TLS context set above.
      configureClient(builder);
      httpClient = httpService.getClientFactory().create(builder.build());
      httpClient.start();
    } catch (RuntimeException e) {
      // Only runtime failures from creating or starting the client are wrapped here.
      throw new ConnectionException("Could not create the HTTP client: " + e.getMessage(), e);
    }
    // Runs outside the try, so a RuntimeException from the subclass reaches the caller unwrapped.
    C connection = createConnection(httpClient, getHttpRequestOptions());
    synchronized (clients) {
      clients.put(connection, httpClient);
    }
    return connection;
  }

  @Override
  public void disconnect(C connection) {
    HttpClient client;
    synchronized (clients) {
      // Null when this provider did not create the connection or it was already released; in that
      // case only connection.stop runs.
      client = clients.remove(connection);
    }
    try {
      connection.stop();
    } finally {
      if (client != null) {
        client.stop();
      }
    }
  }

  public String getConfigName() {
    return configName;
  }
}
