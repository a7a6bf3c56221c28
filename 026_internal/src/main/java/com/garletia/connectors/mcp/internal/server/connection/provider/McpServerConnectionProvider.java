/*
 * Creates the MCP server of one config each time the runtime connects, on a transport that the
 * subclass creates. Inbound requests are routed to the messaging manager. The server is built on
 * that transport, then the transport is opened and registered under the config name. start and
 * stop manage an IO scheduler that subclasses reach through getScheduler, and disconnect waits for
 * the server to close.
 */
package com.garletia.connectors.mcp.internal.server.connection.provider;

import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.server.config.ServerTransports;

import io.modelcontextprotocol.server.McpAsyncServer;
import io.modelcontextprotocol.server.McpServer;
import io.modelcontextprotocol.spec.McpSchema;

import javax.inject.Inject;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.sdk.api.annotation.param.Optional;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.param.RefName;

/**
 * Builds the config's one MCP server (the SDK's McpAsyncServer, with tool and resource
 * capabilities) on the transport the subclass creates, and opens that transport.
 */
public abstract class McpServerConnectionProvider implements CachedConnectionProvider<McpAsyncServer>, Startable, Stoppable {

  @RefName
  protected String configName;

  @Parameter
  @Optional(defaultValue = "Mule MCP Server")
  private String serverName;

  @Parameter
  @Optional(defaultValue = "1.0.0")
  private String serverVersion;

  @Inject
  private SchedulerService schedulerService;

  @Inject
  private MessagingManager messagingManager;

  @Inject
  private ServerTransports serverTransports;

  /**
   * Null until start runs, so getScheduler returns null before the provider is started.
   */
  private Scheduler scheduler;

  protected abstract BaseServerTransportProvider createTransportProvider() throws ConnectionException;

  protected Scheduler getScheduler() {
    return scheduler;
  }

  @Override
  public void start() {
    scheduler = schedulerService.ioScheduler();
  }

  @Override
  public void stop() {
    // Guards the case where stop runs without start having set the scheduler.
    if (scheduler != null) {
      scheduler.shutdownNow();
    }
  }

  @Override
  public McpAsyncServer connect() throws ConnectionException {
    // The observer is set before the server is built and the transport is opened, so no inbound
    // request reaches the transport while it has no observer.
    BaseServerTransportProvider transport = createTransportProvider();
    // Each inbound request's context is handed to the listener that runs in the same thread.
    transport.setRequestObserver(messagingManager::pushInbound);
    // Resources are declared with subscribe off and list-changed notifications on; tools are
    // declared with list-changed on.
    McpAsyncServer server = McpServer.async(transport)
        .serverInfo(serverName, serverVersion)
        .capabilities(McpSchema.ServerCapabilities.builder().tools(true).resources(false, true).build())
        .build();
    // Opened only after build, because building the SDK server is what hands the transport its
    // session factory.
    transport.open();
    serverTransports.register(configName, transport);
    return server;
  }

  @Override
  public void disconnect(McpAsyncServer server) {
    // block makes disconnect return only after the graceful close has finished.
    server.closeGracefully().block();
  }
}
