/*
 * Reports the JSON-RPC subset of McpErrorTypes as the error types that operations using this
 * provider can raise.
 */
package com.garletia.connectors.mcp.internal.error;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.sdk.api.annotation.error.ErrorTypeProvider;
import org.mule.sdk.api.error.ErrorTypeDefinition;

public class JsonRpcErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Checks every enum constant, so a newly added constant with isJsonRpcError true joins the
    // unmodifiable result with no edit here.
    return Arrays.stream(McpErrorTypes.values())
            // Only include JSON-RPC errors, not all error types
            .filter(McpErrorTypes::isJsonRpcError).collect(Collectors.toUnmodifiableSet());
  }
}
