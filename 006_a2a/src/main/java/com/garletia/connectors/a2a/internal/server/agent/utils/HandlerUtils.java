/*
 * Turns task-handling failures into JSON-RPC error responses. Each method pairs an A2A error
 * type's JSON-RPC code with its HTTP status and completes the request context's response future
 * with the result.
 */
package com.garletia.connectors.a2a.internal.server.agent.utils;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;

import io.a2a.spec.JSONRPCError;

public class HandlerUtils {

  private static final String TASK_NOT_FOUND_MESSAGE = "Task not found";

  public static void handleTaskNotFound(RpcRequestContext context) {
    // Calling get() on the code Optional assumes TASK_NOT_FOUND has a JSON-RPC code; an empty
    // Optional would throw NoSuchElementException before the future is completed.
    JSONRPCError error = new JSONRPCError(A2AErrorTypes.TASK_NOT_FOUND.getJsonRpcCode().get(), TASK_NOT_FOUND_MESSAGE, null);
    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(A2AErrorTypes.TASK_NOT_FOUND.getHttpStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }

  public static void handleInternalError(RpcRequestContext context, Throwable t) {
    // The message comes from the throwable and is null when the throwable has none.
    JSONRPCError error = new JSONRPCError(A2AErrorTypes.INTERNAL_ERROR.getJsonRpcCode().get(), t.getMessage(), null);
    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(A2AErrorTypes.INTERNAL_ERROR.getHttpStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }

  public static void handleTaskNotCancelable(RpcRequestContext context, Throwable t) {
    // Built the same way as the internal-error response, but uses the TASK_NOT_CANCELABLE code and
    // HTTP status.
    JSONRPCError error = new JSONRPCError(A2AErrorTypes.TASK_NOT_CANCELABLE.getJsonRpcCode().get(), t.getMessage(), null);
    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(A2AErrorTypes.TASK_NOT_CANCELABLE.getHttpStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }
}
