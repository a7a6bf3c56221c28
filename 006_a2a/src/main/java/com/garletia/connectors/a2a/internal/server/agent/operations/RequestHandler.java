/*
 * Handles an A2A JSON-RPC request in two phases: validation, then subclass processing. execute
 * asks the subclass for task and context ids. When a task id is present, it reads the task item
 * inside apply on the task key and passes it to the subclass validate; if a context id is also
 * present, it checks the context item with validateContext. A rejection sends an HTTP failure
 * response and then throws, so doExecute only runs after validation passes. setupResponseHandler
 * connects the request's response future to the HTTP callback and builds the body with the
 * subclass createResponseBody.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import static com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils.sendFailureHttpResponse;
import static org.slf4j.LoggerFactory.getLogger;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext.Response;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.repository.ContextRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;

import io.a2a.spec.JSONRPCRequest;
import io.a2a.spec.TaskState;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.slf4j.Logger;

public abstract class RequestHandler {

  private static final Logger LOGGER = getLogger(RequestHandler.class);

  /**
   * Does the subclass work for the request and owns sending its response. It is reached only when
   * execute gets through validation without returning early or throwing.
   */
  protected abstract void doExecute(RequestHandlerContext handlerContext);

  /**
   * Supplies the ids used for validation. A null task id skips every repository check in execute.
   */
  protected abstract TaskIdentifiers getTaskIdentifiers(RequestHandlerContext context);

  public final void execute(RequestHandlerContext context) {
    try {
      TaskIdentifiers taskIdentifiers = getTaskIdentifiers(context);
      // Without a task id, neither the task nor the context is looked up, even when a context id
      // is present.
      if (null != taskIdentifiers.getTaskId()) {
        String taskKey = TaskRepositoryItem.getTaskKey(taskIdentifiers.getTaskId());
        // The lookup and the checks both run inside apply on the task key, so they are tied
        // together for that key. A missing item reaches validate as null, so every validate
        // implementation must handle null.
        context.getTaskRepository().apply(taskKey, () -> {

          TaskRepositoryItem taskItem = context.getTaskRepository().<TaskRepositoryItem>get(taskKey).orElse(null);

          // Implementations send their own failure response before throwing, so the HTTP caller is
          // answered even though the exception stops doExecute from running.
          validate(context, taskItem);

          // task id and context id are both provided
          if (null != taskIdentifiers.getContextId()) {
            String contextKey = ContextRepositoryItem.getContextKey(taskIdentifiers.getContextId());
            context.getTaskRepository().apply(taskKey, () -> {
              ContextRepositoryItem contextItem = context.getTaskRepository().<ContextRepositoryItem>get(contextKey).orElse(null);
              validateContext(context, contextItem);
            });
          }

        });
      }
    } catch (ObjectStoreException e) {
      // A storage failure during lookup becomes an INTERNAL_ERROR reply carrying the request id.
      // The return then keeps doExecute from running.
      LOGGER.error("Error validating task", e);
      sendFailureHttpResponse(A2AErrorTypes.INTERNAL_ERROR.getHttpStatusCode(), A2AErrorTypes.INTERNAL_ERROR,
                              "Error validating task", context.getRpcRequestContext().getRequest().getId(),
                              context.getResponseCallback(), context.getA2aSerializer());

      return;
    }

    this.doExecute(context);
  }

  /**
   * Called with the stored task item, or null when nothing is stored under the task key.
   */
  protected abstract void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem);

  /**
   * Turns a completed Response into the JSON-RPC body string that is sent to the caller.
   */
  public abstract String createResponseBody(RequestHandlerContext context, Response response);

  protected void setupResponseHandler(RequestHandlerContext handlerContext) {
    RpcRequestContext rpcRequestContext = handlerContext.getRpcRequestContext();
    JSONRPCRequest rpcRequest = rpcRequestContext.getRequest();
    HttpResponseReadyCallback responseCallback = handlerContext.getResponseCallback();
    // The callback runs on whichever thread completes the future. An exceptional completion is
    // answered with an exceptional JSON-RPC response that carries the request id.
    handlerContext.getRpcRequestContext().getResponseFuture().whenComplete((response, throwable) -> {
      if (throwable != null) {
        LOGGER.error("Unexpected error in response future - requestId: {}",
                     rpcRequest.getId(),
                     throwable);
        ServerAgentUtils.sendExceptionalHttpResponse(rpcRequest.getId(),
                                                     throwable,
                                                     responseCallback,
                                                     handlerContext.getA2aSerializer());
      } else {
        // Failures while building or sending the body are caught here, so the caller still gets an
        // exceptional response instead of no reply.
        try {
          String responseBody = createResponseBody(handlerContext, response);
          ServerAgentUtils.sendHttpResponse(response.getStatusCode(), responseBody, response.getHeaders(), responseCallback);
        } catch (Exception e) {
          LOGGER.error("Failed to send HTTP response - requestId: {}",
                       rpcRequest.getId(), e);
          ServerAgentUtils
              .sendExceptionalHttpResponse(rpcRequest.getId(), e, responseCallback, handlerContext.getA2aSerializer());
        }
      }
    });
  }

  /**
   * Sends a failure response to the caller and throws if the context is not found.
   *
   * @param handlerContext
   * @param item
   * @throws ModuleException thrown if the context is not found.
   */
  protected void validateContext(RequestHandlerContext handlerContext, ContextRepositoryItem item) {
    JSONRPCRequest rpcRequest = handlerContext.getRpcRequestContext().getRequest();
    // A null item means no context is stored under the key. The failure response goes out before
    // the throw, which aborts the caller's flow.
    if (item == null) {
      ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.INVALID_PARAMS.getHttpStatusCode(), A2AErrorTypes.INVALID_PARAMS,
                                               "Context not found!", rpcRequest.getId(),
                                               handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());

      throw new ModuleException("Context not found!", A2AErrorTypes.INVALID_PARAMS);
    }
  }

  /**
   * Rejects a missing task with TASK_NOT_FOUND and a task in a final state with
   * UNSUPPORTED_OPERATION. Each rejection sends the failure response first and then throws
   * ModuleException, so callers stop right after.
   */
  protected void validateTask(RequestHandlerContext handlerContext, TaskRepositoryItem item) {
    JSONRPCRequest rpcRequest = handlerContext.getRpcRequestContext().getRequest();
    if (item == null) {
      ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.TASK_NOT_FOUND.getHttpStatusCode(), A2AErrorTypes.TASK_NOT_FOUND,
                                               "task not found!", rpcRequest.getId(),
                                               handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());
      throw new ModuleException("Task doesn't belong to this application.", A2AErrorTypes.TASK_NOT_FOUND);
    }

    // Reject requests if the task is in a final state.
    if (TaskState.fromString(item.getTaskState()).isFinal()) {
      ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.UNSUPPORTED_OPERATION.getHttpStatusCode(),
                                               A2AErrorTypes.UNSUPPORTED_OPERATION, "Task has reached terminal state.",
                                               rpcRequest.getId(),
                                               handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());
      throw new ModuleException("Task has reached terminal state.", A2AErrorTypes.UNSUPPORTED_OPERATION);
    }
  }
}
