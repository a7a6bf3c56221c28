package com.garletia.connectors.mcp.internal.extension;

import com.garletia.connectors.mcp.internal.client.config.ClientConfig;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;
import com.garletia.connectors.mcp.internal.error.McpExceptionHandler;
import com.garletia.connectors.mcp.internal.server.config.ServerConfig;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.OnException;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.sdk.api.annotation.error.ErrorTypes;

/**
 * The MCP connector: a client of remote MCP servers and an MCP server of its own.
 */
@Extension(name = "MCP")
@Xml(prefix = "mcp")
@Configurations({ServerConfig.class, ClientConfig.class})
@ErrorTypes(McpErrorTypes.class)
@OnException(McpExceptionHandler.class)
public class McpConnector {
}
