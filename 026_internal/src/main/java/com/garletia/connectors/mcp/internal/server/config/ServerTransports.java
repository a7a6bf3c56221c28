package com.garletia.connectors.mcp.internal.server.config;

import com.garletia.connectors.mcp.internal.server.connection.provider.BaseServerTransportProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server transport of each configuration, registered by its connection provider when it
 * connects; one instance per application, injected.
 */
public class ServerTransports {

  private final Map<String, BaseServerTransportProvider> transports = new ConcurrentHashMap<>();

  public void register(String configName, BaseServerTransportProvider transport) {
    // A reconnect under the same name replaces the earlier transport.
    transports.put(configName, transport);
  }

  public BaseServerTransportProvider get(String configName) {
    BaseServerTransportProvider transport = transports.get(configName);
    // Throws rather than returning null, so callers never receive a missing transport.
    if (transport == null) {
      throw new IllegalStateException("MCP server config '" + configName + "' is not connected");
    }
    return transport;
  }
}
