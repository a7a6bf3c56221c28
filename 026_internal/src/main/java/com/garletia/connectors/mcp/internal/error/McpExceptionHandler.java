/*
 * Turns failures from MCP calls into module errors. It first strips Reactor wrappers, passes a
 * ModuleException through as is, maps a JSON-RPC error code through fromRpcErrorCode, and maps a
 * timeout to REQUEST_TIMEOUT; anything else comes back unwrapped.
 */
package com.garletia.connectors.mcp.internal.error;

import io.modelcontextprotocol.spec.McpError;
import io.modelcontextprotocol.spec.McpSchema;

import java.util.concurrent.TimeoutException;

import org.mule.runtime.extension.api.runtime.exception.ExceptionHandler;
import org.mule.sdk.api.exception.ModuleException;

import reactor.core.Exceptions;

public class McpExceptionHandler extends ExceptionHandler {

  @Override
  public Exception enrichException(Exception e) {
    e = unwrap(e);
    if (e instanceof ModuleException) {
      return e;
    }

    if (e instanceof McpError mcpException) {
      McpSchema.JSONRPCResponse.JSONRPCError rpcError = mcpException.getJsonRpcError();
      // An McpError without a JSON-RPC error falls through and is returned as it is.
      if (rpcError != null) {
        return new ModuleException(e.getMessage(), McpErrorTypes.fromRpcErrorCode(rpcError.code()), e);
      }
    } else if (e instanceof TimeoutException) {
      return new ModuleException(e.getMessage(), McpErrorTypes.REQUEST_TIMEOUT, e);
    }

    return e;
  }

  private Exception unwrap(Exception e) {
    Throwable t = Exceptions.unwrap(e);
    // A throwable that is not an Exception, such as an Error, is wrapped in a RuntimeException
    // around the exception passed in.
    return t instanceof Exception ? (Exception) t : new RuntimeException(e);
  }
}
