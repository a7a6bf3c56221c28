package com.garletia.connectors.mcp.internal.server.config;

import com.garletia.connectors.mcp.internal.server.connection.provider.BaseServerTransportProvider;
import com.garletia.connectors.mcp.internal.server.connection.provider.streamable.StreamableHttpServerConnectionProvider;
import com.garletia.connectors.mcp.internal.server.source.resource.ResourceListener;
import com.garletia.connectors.mcp.internal.server.source.session.OnNewSessionListener;
import com.garletia.connectors.mcp.internal.server.source.tool.ToolListener;

import javax.inject.Inject;

import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.sdk.api.annotation.Configuration;
import org.mule.sdk.api.annotation.Sources;
import org.mule.sdk.api.annotation.param.RefName;

/**
 * An MCP server: its connection serves the endpoint, its listeners expose flows as tools and
 * resources and decide on new sessions.
 */
@Configuration(name = "server")
@ConnectionProviders(StreamableHttpServerConnectionProvider.class)
@Sources({ToolListener.class, ResourceListener.class, OnNewSessionListener.class})
public class ServerConfig {

  // The config's name in the application. Its connection provider registers the transport under
  // this key.
  @RefName
  private String refName;

  @Inject
  private ServerTransports transports;

  public String getRefName() {
    return refName;
  }

  /** The transport of this config's connection; available once a listener has connected. */
  public BaseServerTransportProvider getTransport() {
    // Throws IllegalStateException when called before a connection has registered the transport.
    return transports.get(refName);
  }
}
