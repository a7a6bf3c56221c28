package com.garletia.connectors.ws.internal.client;

import com.garletia.connectors.ws.api.client.WebSocketClientSettings;

import org.mule.runtime.http.api.client.HttpClient;

/**
 * Wraps the {@link HttpClient} used to establish WebSocket connections, together with the
 * {@link WebSocketClientSettings} the client was configured with.
 *
 * @see WebSocketClientSettings
 */
public class WebSocketClient {

  private final HttpClient httpClient;

  private final WebSocketClientSettings settings;

  /**
   * The client and its settings are held as given. Both keep the configuration this client was
   * built with.
   */
  public WebSocketClient(HttpClient httpClient, WebSocketClientSettings settings) {
    this.httpClient = httpClient;
    this.settings = settings;
  }

  /**
   * @return The wrapped {@link HttpClient}
   */
  public HttpClient getHttpClient() {
    return httpClient;
  }

  /**
   * @return The {@link WebSocketClientSettings} of this client
   */
  public WebSocketClientSettings getSettings() {
    return settings;
  }

}
