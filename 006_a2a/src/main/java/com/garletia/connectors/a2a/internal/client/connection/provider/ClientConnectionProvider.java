/*
 * Supplies cached A2AClient connections to the Mule runtime, all sharing one HttpClient built from
 * the configured TLS context. The lifecycle sets the order: initialise prepares TLS and
 * authentication, then start creates and starts the HttpClient, and only after that can connect
 * work, because connect hands the httpClient field to each new A2AClient. Each connect fetches the
 * agent card and waits for it, so an unreachable server or a bad card fails at connection time as
 * a ConnectionException. Per-client disconnect releases nothing; stop shuts down the shared
 * HttpClient and the authentication.
 */
package com.garletia.connectors.a2a.internal.client.connection.provider;

import com.garletia.connectors.a2a.internal.client.connection.A2AClient;
import com.garletia.connectors.a2a.internal.error.exception.AgentCardDiscoveryException;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Lifecycle;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.core.api.lifecycle.LifecycleUtils;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.sdk.api.annotation.Alias;
import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.param.RefName;
import org.mule.sdk.api.annotation.param.display.Summary;
import org.mule.sdk.api.connectivity.CachedConnectionProvider;
import org.mule.sdk.api.connectivity.ConnectionValidationResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias("client-connection")
public class ClientConnectionProvider implements CachedConnectionProvider<A2AClient>, Lifecycle {

  private static final Logger LOGGER = LoggerFactory.getLogger(ClientConnectionProvider.class);

  @Inject
  private HttpService httpService;

  @Inject
  private MuleContext muleContext;

  @Inject
  private A2ASerializer a2ASerializer;

  @RefName
  String refName;

  @Parameter
  @Summary("The base URL for the target A2A server")
  String serverUrl;

  /**
   * Timeout for the HTTP client. Wait by responses that last more than the provided time. If not specified will timeout after 30
   * seconds.
   */
  @Parameter
  @Optional(defaultValue = "30")
  @Summary("Sets the duration to wait for server responses before timing out requests.")
  Integer requestTimeout;

  /**
   * Time Unit for the requestTimeout to be used by the request. If not specified will be used {@link TimeUnit#SECONDS}.
   */
  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Summary("Time Unit for the requestTimeout parameter")
  TimeUnit requestTimeoutUnit;

  @Parameter
  @Optional
  @Placement(tab = "TLS")
  TlsContextFactory tlsContextFactory;

  /**
   * Configures authentication for the requests sent to the A2A server.
   */
  @Parameter
  @Optional
  @Placement(tab = "Authentication")
  HttpRequestAuthentication authentication;

  /**
   * Starts as an empty map and is marked NullSafe, so A2AClient receives a map even when no
   * headers are configured.
   */
  @Parameter
  @Optional
  @NullSafe
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private MultiMap<String, String> defaultHeaders = MultiMap.emptyMultiMap();

  /**
   * Null until start runs; one instance is passed to every A2AClient that connect creates.
   */
  private HttpClient httpClient;

  @Override
  public A2AClient connect() throws ConnectionException {
    try {
      // The timeout is converted to milliseconds, so the default of 30 with SECONDS becomes 30000.
      A2AClient a2aClient = new A2AClient(serverUrl, (int) this.requestTimeoutUnit.toMillis(requestTimeout),
                                          httpClient, authentication, defaultHeaders, a2ASerializer);

      LOGGER.debug("Discovering agent card from {}", serverUrl);
      // Blocks until the card request completes and discards the card; the call exists so a
      // failing server rejects the connection here instead of on first use.
      a2aClient.getCard(false, true, null, null).get();
      return a2aClient;
    } catch (ExecutionException e) {
      // The future wraps the real failure, so the cause is inspected to give discovery errors
      // their own message.
      Throwable cause = e.getCause();
      if (cause instanceof AgentCardDiscoveryException) {
        LOGGER.error("Failed to discover agent card from {}", serverUrl, cause);
        throw new ConnectionException("Failed to discover agent card: " + cause.getMessage(), cause);
      } else {
        LOGGER.error("Unexpected error while connecting to {}", serverUrl, e);
        throw new ConnectionException("Failed to connect: " + e.getMessage(), e);
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag that catching InterruptedException cleared, so callers can
      // still see the interruption.
      Thread.currentThread().interrupt();
      LOGGER.error("Interrupted while connecting to {}", serverUrl, e);
      throw new ConnectionException("Interrupted while connecting: " + e.getMessage(), e);
    } catch (Exception e) {
      LOGGER.error("Unexpected error while connecting to {}", serverUrl, e);
      throw new ConnectionException("Failed to connect: " + e.getMessage(), e);
    }
  }

  @Override
  public void disconnect(A2AClient client) {
    // Nothing is closed per client because the HttpClient is shared by all connections and is
    // stopped in stop.
    LOGGER.debug("Disconnect called for A2A client - resources managed by lifecycle");
  }

  @Override
  public ConnectionValidationResult validate(A2AClient client) {
    // Always reports success; server reachability is checked only by the card fetch in connect.
    return ConnectionValidationResult.success();
  }

  @Override
  public void initialise() throws InitialisationException {
    LifecycleUtils.initialiseIfNeeded(tlsContextFactory);
    // Authentication is initialised with dependency injection from muleContext, which must happen
    // before start begins it.
    LifecycleUtils.initialiseIfNeeded(authentication, true, muleContext);
  }

  @Override
  public void start() throws MuleException {
    // The name includes refName so each configuration gets its own distinguishable client;
    // streaming is enabled for streamed responses.
    httpClient =
        httpService.getClientFactory()
            .create(new HttpClientConfiguration.Builder()
                .setName("a2a-http-client-" + refName)
                .setStreaming(true)
                .setTlsContextFactory(tlsContextFactory)
                .build());
    httpClient.start();
    LifecycleUtils.startIfNeeded(authentication);
  }

  @Override
  public void stop() throws MuleException {
    // Guards against start having failed before httpClient was assigned.
    if (httpClient != null) {
      httpClient.stop();
    }

    LifecycleUtils.stopIfNeeded(authentication);
  }

  @Override
  public void dispose() {
    LifecycleUtils.disposeIfNeeded(authentication, LOGGER);
  }

}
