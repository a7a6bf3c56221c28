/*
 * Builds the FluxCapacitor of a config from two optional parts: with client settings it creates
 * and starts a dedicated HTTP client, and with server settings it looks up an existing HTTP
 * listener server by name. The reconnection scheduler is taken in start and stopped in stop, and
 * connect hands that same scheduler to each FluxCapacitor it makes, so connect expects start to
 * have run first. disconnect closes the FluxCapacitor, and validate reports success without
 * checking anything.
 */
package com.garletia.connectors.ws.internal.connection;

import static com.garletia.connectors.ws.internal.WsConnectorConstants.CLIENT_SETTINGS;
import static com.garletia.connectors.ws.internal.WsConnectorConstants.SERVER_SETTINGS;

import com.garletia.connectors.ws.api.client.WebSocketClientSettings;
import com.garletia.connectors.ws.api.server.WebSocketServerSettings;
import com.garletia.connectors.ws.internal.client.WebSocketClient;
import com.garletia.connectors.ws.internal.server.WebSocketServer;

import javax.inject.Inject;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.server.ServerNotFoundException;

/**
 * Makes the {@link FluxCapacitor} of a config: an HTTP client when client settings are given, the named HTTP
 * listener when server settings are given, and a scheduler for reconnections.
 */
public class FluxCapacitorProvider implements CachedConnectionProvider<FluxCapacitor>, Startable, Stoppable {

  /**
   * Injected with the config's name, used to name the HTTP client "<config>.ws.client".
   */
  @RefName
  private String configName;

  @Inject
  private HttpService httpService;

  @Inject
  private SchedulerService schedulerService;

  @Parameter
  @Optional
  @Placement(tab = CLIENT_SETTINGS)
  private WebSocketClientSettings clientSettings;

  @Parameter
  @Optional
  @Placement(tab = SERVER_SETTINGS)
  private WebSocketServerSettings serverSettings;

  /**
   * Shared by every FluxCapacitor this provider makes; null until start runs.
   */
  private Scheduler reconnectionScheduler;

  @Override
  public void start() {
    reconnectionScheduler = schedulerService.ioScheduler();
  }

  @Override
  public void stop() {
    // The null check covers stop being called when start never ran.
    if (reconnectionScheduler != null) {
      reconnectionScheduler.stop();
    }
  }

  @Override
  public FluxCapacitor connect() throws ConnectionException {
    WebSocketClient client = null;
    // Client and server settings are independent; with neither, the FluxCapacitor gets a null
    // client and a null server.
    if (clientSettings != null) {
      HttpClientConfiguration.Builder builder = new HttpClientConfiguration.Builder()
          .setName(configName + ".ws.client")
          .setTlsContextFactory(clientSettings.getTlsContext())
          .setProxyConfig(clientSettings.getProxyConfig())
          .setConnectionIdleTimeout(clientSettings.getConnectionIdleTimeoutMillis());
      // The maximum is set only when configured; otherwise the builder's default stays.
      if (clientSettings.getMaxConnections() != null) {
        builder.setMaxConnections(clientSettings.getMaxConnections());
      }
      HttpClient httpClient = httpService.getClientFactory().create(builder.build());
      // Started before being handed over, so operations can send handshakes on it at once.
      httpClient.start();
      client = new WebSocketClient(httpClient, clientSettings);
    }
    WebSocketServer server = null;
    if (serverSettings != null) {
      try {
        // Looks up a listener server that already exists; this provider never creates one, so an
        // unknown name becomes a ConnectionException naming it.
        server = new WebSocketServer(serverSettings, httpService.getServerFactory().lookup(serverSettings.getListenerConfig()));
      } catch (ServerNotFoundException e) {
        throw new ConnectionException("No HTTP listener named '" + serverSettings.getListenerConfig() + "'", e);
      }
    }
    return new FluxCapacitor(server, client, httpService, reconnectionScheduler);
  }

  @Override
  public void disconnect(FluxCapacitor fluxCapacitor) {
    fluxCapacitor.close();
  }

  @Override
  public ConnectionValidationResult validate(FluxCapacitor fluxCapacitor) {
    // No check is made; every cached FluxCapacitor counts as valid.
    return ConnectionValidationResult.success();
  }
}
