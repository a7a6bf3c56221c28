/*
 * Provides cached MCP client connections over Streamable HTTP. start builds and starts one
 * streaming Mule HTTP client per config, shared by every connection, so it must run before
 * connect. connect wraps that client in a transport with timeout, authentication, default headers
 * and messaging manager, builds an async SDK client and blocks until the initialize handshake
 * ends. validate pings and disconnect closes gracefully, both blocking.
 */
package com.garletia.connectors.mcp.internal.client.connection.provider;

import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.client.connection.transport.streamable.StreamableHttpClientTransport;

import io.modelcontextprotocol.client.McpAsyncClient;
import io.modelcontextprotocol.client.McpClient;
import io.modelcontextprotocol.spec.McpSchema;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.sdk.api.annotation.Alias;
import org.mule.sdk.api.annotation.param.NullSafe;
import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.param.RefName;

/**
 * Connects an MCP client to a server over Streamable HTTP: initializes the session on connect,
 * pings to validate.
 */
@Alias("streamable-http-client")
public class StreamableHttpClientConnectionProvider implements CachedConnectionProvider<McpAsyncClient>, Startable, Stoppable {

  @Inject
  private HttpService httpService;

  @Inject
  private MessagingManager messagingManager;

  @RefName
  private String configName;

  @Parameter
  private String serverUrl;

  @Parameter
  @Optional(defaultValue = "/mcp")
  private String mcpEndpointPath;

  @Parameter
  @Optional(defaultValue = "30")
  private Integer requestTimeout;

  @Parameter
  @Optional(defaultValue = "SECONDS")
  private TimeUnit requestTimeoutUnit;

  @Parameter
  @Optional
  private HttpRequestAuthentication authentication;

  @Parameter
  @Optional
  @NullSafe
  private MultiMap<String, String> defaultHeaders = MultiMap.emptyMultiMap();

  /**
   * Created in start and shared by all connections of this provider; null until start runs.
   */
  private HttpClient httpClient;

  @Override
  public void start() {
    httpClient = httpService.getClientFactory().create(new HttpClientConfiguration.Builder()
        .setName("mcp-client-" + configName).setStreaming(true).build());
    httpClient.start();
  }

  @Override
  public void stop() {
    // Lets stop run even when start never did.
    if (httpClient != null) {
      httpClient.stop();
    }
  }

  @Override
  public McpAsyncClient connect() throws ConnectionException {
    // Converted once to milliseconds, e.g. 30 SECONDS gives 30000, used both as the HTTP response
    // timeout and as the SDK request timeout.
    long timeout = requestTimeoutUnit.toMillis(requestTimeout);
    StreamableHttpClientTransport transport = new StreamableHttpClientTransport(serverUrl, mcpEndpointPath, (int) timeout,
                                                                                httpClient, authentication, defaultHeaders,
                                                                                messagingManager);
    McpAsyncClient client = McpClient.async(transport)
        .requestTimeout(Duration.ofMillis(timeout))
        .clientInfo(new McpSchema.Implementation("mule-mcp-client", "1.0.0"))
        .build();
    try {
      // Blocks until the server answers initialize, so a returned connection already has a
      // session.
      client.initialize().block();
      return client;
    } catch (Exception e) {
      // The half-built client is closed before failing, and the cause's message goes into the
      // ConnectionException.
      client.close();
      throw new ConnectionException("Could not initialize MCP session with " + serverUrl + ": " + e.getMessage(), e);
    }
  }

  @Override
  public void disconnect(McpAsyncClient client) {
    // Waits until the SDK client has finished its graceful close.
    client.closeGracefully().block();
  }

  @Override
  public ConnectionValidationResult validate(McpAsyncClient client) {
    try {
      // A ping round trip checks both the HTTP path and the session; any error, including a
      // timeout, gives a failure result instead of an exception.
      client.ping().block();
      return ConnectionValidationResult.success();
    } catch (Exception e) {
      return ConnectionValidationResult.failure("Ping failed: " + e.getMessage(), new ConnectionException(e.getMessage(), e));
    }
  }
}
