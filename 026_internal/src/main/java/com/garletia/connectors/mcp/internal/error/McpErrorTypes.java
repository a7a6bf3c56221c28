/*
 * Error types for MCP failures. Entries that carry a JSON-RPC code are children of JSON_RPC_ERROR;
 * REQUEST_TIMEOUT and INVALID_URI stand alone, without a parent or code.
 */
package com.garletia.connectors.mcp.internal.error;

import java.util.Optional;
import java.util.stream.Stream;

import org.mule.sdk.api.error.ErrorTypeDefinition;

public enum McpErrorTypes implements ErrorTypeDefinition<McpErrorTypes> {
  JSON_RPC_ERROR,
  PARSE_ERROR(JSON_RPC_ERROR, -32700),
  INVALID_REQUEST(JSON_RPC_ERROR, -32600),
  METHOD_NOT_FOUND(JSON_RPC_ERROR, -32601),
  INVALID_PARAMS(JSON_RPC_ERROR, -32602),
  INTERNAL_ERROR(JSON_RPC_ERROR, -32603),
  SERVER_ERROR(JSON_RPC_ERROR, -32000),
  REQUEST_TIMEOUT,
  INVALID_URI;

  private final McpErrorTypes parent;
  private final Integer code;

  /**
   * Picks the first entry whose code equals the given one, with entries lacking a code counted as
   * 0; for example, -32601 gives METHOD_NOT_FOUND, -32099 matches nothing and gives SERVER_ERROR,
   * and 0 gives JSON_RPC_ERROR as the first declared.
   */
  public static McpErrorTypes fromRpcErrorCode(int errorCode) {
    return Stream.of(McpErrorTypes.values())
        .filter(type -> type.getCode().orElse(0).intValue() == errorCode)
        .findFirst()
        .orElse(SERVER_ERROR);
  }

  McpErrorTypes() {
    this(null, null);
  }

  McpErrorTypes(McpErrorTypes parent, Integer code) {
    this.parent = parent;
    this.code = code;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }

  public Optional<Integer> getCode() {
    return Optional.ofNullable(code);
  }

  /**
   * Walks up the parent chain, so JSON_RPC_ERROR and each of its coded children answer true.
   */
  public boolean isJsonRpcError() {
    if (this == JSON_RPC_ERROR) {
      return true;
    }

    if (parent != null) {
      return parent.isJsonRpcError();
    }

    return false;
  }

}
