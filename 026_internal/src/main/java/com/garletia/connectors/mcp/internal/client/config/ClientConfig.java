package com.garletia.connectors.mcp.internal.client.config;

import com.garletia.connectors.mcp.internal.client.connection.provider.StreamableHttpClientConnectionProvider;
import com.garletia.connectors.mcp.internal.client.operation.ClientProtocolOperations;
import com.garletia.connectors.mcp.internal.client.operation.resource.ClientResourceOperations;
import com.garletia.connectors.mcp.internal.client.operation.tool.ClientToolOperations;

import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.sdk.api.annotation.Configuration;
import org.mule.sdk.api.annotation.Operations;

/**
 * An MCP client: connects to a remote MCP server and calls its tools and resources.
 */
@Configuration(name = "client")
@ConnectionProviders(StreamableHttpClientConnectionProvider.class)
@Operations({ClientProtocolOperations.class, ClientToolOperations.class, ClientResourceOperations.class})
public class ClientConfig {
}
