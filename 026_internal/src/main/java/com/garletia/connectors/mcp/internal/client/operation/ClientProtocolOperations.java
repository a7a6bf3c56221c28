package com.garletia.connectors.mcp.internal.client.operation;

import io.modelcontextprotocol.client.McpAsyncClient;

import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.display.DisplayName;

/**
 * McpClient operations for Utilities protocol
 *
 */
public class ClientProtocolOperations {

  /**
   * Send Ping command to the MCP Server
   *
   * @param client             The MCP client
   * @param completionCallback The completion callback
   */
  @DisplayName("MCP Client - Ping")
  public void ping(@Connection McpAsyncClient client,
                   CompletionCallback<Void, Void> completionCallback) {
    // Completes with an empty result once the server answers; a failed ping is passed to the
    // callback as an error.
    client.ping()
        .subscribe(v -> completionCallback.success(Result.<Void, Void>builder().build()),
                   completionCallback::error);
  }
}
