/*
 * Creates, validates and closes REST connections to Business Central as a cached connection
 * provider. connect builds a named HTTP client with the configured idle timeout and an optional
 * TLS context, starts it, and wraps it with the base URI, the subclass's authentication, the
 * default query parameters and the headers. validate probes "/companies" within the connection
 * timeout, and disconnect stops the connection. Subclasses supply authentication and set baseUri
 * and tlsConfig before connect runs.
 */
package com.garletia.connectors.dynamics365bc.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

import java.util.concurrent.TimeUnit;

/** Connects to Business Central: one HTTP client per connection, built from the shared settings. */
public abstract class BaseConnectionProvider
    implements CachedConnectionProvider<MicrosoftRestConnection>, Initialisable, Startable, Stoppable {

  /** The settings every provider shares: host services, headers, timeouts. */
  public static class BaseConnectionProviderConfiguration {
    /**
     * Package-private fields filled through the fluent with* methods, each returning the same
     * object for chaining. connect and validate call toMillis on the two units, so those must be
     * set.
     */
    String configName;
    HttpService httpService;
    ExpressionLanguage expressionLanguage;
    MultiMap<String, String> defaultHeaders;
    MultiMap<String, String> defaultQueryParams;
    int connectionTimeout;
    TimeUnit connectionTimeoutUnit;
    int connectionIdleTimeout;
    TimeUnit connectionIdleTimeoutUnit;

    public BaseConnectionProviderConfiguration withConfigName(String configName) { this.configName = configName; return this; }
    public BaseConnectionProviderConfiguration withHttpService(HttpService httpService) { this.httpService = httpService; return this; }
    public BaseConnectionProviderConfiguration withExpressionLanguage(ExpressionLanguage el) { this.expressionLanguage = el; return this; }
    public BaseConnectionProviderConfiguration withDefaultHeaders(MultiMap<String, String> h) { this.defaultHeaders = h; return this; }
    public BaseConnectionProviderConfiguration withDefaultQueryParams(MultiMap<String, String> q) { this.defaultQueryParams = q; return this; }
    public BaseConnectionProviderConfiguration withConnectionTimeout(int t) { this.connectionTimeout = t; return this; }
    public BaseConnectionProviderConfiguration withConnectionTimeoutUnit(TimeUnit u) { this.connectionTimeoutUnit = u; return this; }
    public BaseConnectionProviderConfiguration withUsePersistentConnections(boolean p) { return this; }
    public BaseConnectionProviderConfiguration withMaxConnections(int m) { return this; }
    public BaseConnectionProviderConfiguration withConnectionIdleTimeout(int t) { this.connectionIdleTimeout = t; return this; }
    public BaseConnectionProviderConfiguration withConnectionIdleTimeoutUnit(TimeUnit u) { this.connectionIdleTimeoutUnit = u; return this; }
    public BaseConnectionProviderConfiguration withResponseBufferSize(int s) { return this; }
  }

  /**
   * baseUri and tlsConfig are filled by subclass builders; a null tlsConfig means no TLS context
   * is set on the client.
   */
  protected final BaseConnectionProviderConfiguration config;
  protected String baseUri;
  protected TlsParameterGroup tlsConfig;

  protected BaseConnectionProvider(BaseConnectionProviderConfiguration config) {
    this.config = config;
  }

  /**
   * Called on each connect, so every connection gets its own authentication object.
   */
  protected abstract HttpAuthentication authentication();

  /**
   * Subclasses may override this to add or replace headers; by default the shared default headers
   * are used.
   */
  protected MultiMap<String, String> headers() {
    return config.defaultHeaders;
  }

  /**
   * The lifecycle hooks do nothing, because the HTTP client is made per connection in connect, not
   * at start.
   */
  @Override
  public void initialise() throws InitialisationException {}

  @Override
  public void start() {}

  @Override
  public void stop() {}

  @Override
  public MicrosoftRestConnection connect() throws ConnectionException {
    try {
      // The client name falls back to the class's simple name when configName is null; the idle
      // timeout becomes an int of milliseconds, for example 30 SECONDS becomes 30000.
      HttpClientConfiguration.Builder builder = new HttpClientConfiguration.Builder()
          .setName(config.configName == null ? getClass().getSimpleName() : config.configName)
          .setConnectionIdleTimeout((int) config.connectionIdleTimeoutUnit.toMillis(config.connectionIdleTimeout));
      // A TLS context is set only when the group exists and yields a non-null context.
      TlsContextFactory tls = tlsConfig == null ? null : tlsConfig.getTlsContext();
      if (tls != null) {
        builder.setTlsContextFactory(tls);
      }
      HttpClient client = config.httpService.getClientFactory().create(builder.build());
      // The client is started before it is wrapped; disconnect later stops it through
      // connection.stop.
      client.start();
      return new MicrosoftRestConnection(baseUri, config.configName, client, authentication(), config.defaultQueryParams,
                                         headers(), config.expressionLanguage);
    } catch (RuntimeException e) {
      throw new ConnectionException("Could not create the HTTP client: " + e.getMessage(), e);
    }
  }

  @Override
  public void disconnect(MicrosoftRestConnection connection) {
    connection.stop();
  }

  @Override
  public ConnectionValidationResult validate(MicrosoftRestConnection connection) {
    // The probe timeout is the connection timeout in milliseconds, for example 10 SECONDS gives
    // 10000.
    return connection.validate(ConnectionValidationSettings.builder("/companies", config.expressionLanguage).build(),
                               (int) config.connectionTimeoutUnit.toMillis(config.connectionTimeout));
  }
}
