/*
 * Answers a JSON-RPC get-task request by reading the task's JSON from the task store service,
 * passing along the requested history length. doExecute casts the request, calls
 * setupResponseHandler, and delegates to processTaskRequest. That method completes the response
 * future with a 200 body holding the task JSON, or with a 404 TASK_NOT_FOUND error when the store
 * returns null. createResponseBody turns the body back into a Task and wraps it, or the error, in
 * a GetTaskResponse with the request's JSON-RPC id.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.utils.HandlerUtils;

import io.a2a.spec.EventKind;
import io.a2a.spec.GetTaskRequest;
import io.a2a.spec.GetTaskResponse;
import io.a2a.spec.JSONRPCError;
import io.a2a.spec.Task;

import java.io.ByteArrayInputStream;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetRequestHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetRequestHandler.class);
  private static final String TASK_NOT_FOUND_MESSAGE = "Task not found";

  /**
   * No checks are made, and the task item is not used.
   */
  @Override
  public void validate(RequestHandlerContext context, TaskRepositoryItem taskItem) {
    // No additional validation needed for GET requests
  }

  @Override
  public TaskIdentifiers getTaskIdentifiers(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    GetTaskRequest request = (GetTaskRequest) (Object) context.getRequest();
    return new TaskIdentifiers(request.getParams().id());
  }

  @Override
  public void doExecute(RequestHandlerContext handlerContext) {
    RpcRequestContext rpcContext = handlerContext.getRpcRequestContext();

    RpcRequestContext context = handlerContext.getRpcRequestContext();
    GetTaskRequest request = (GetTaskRequest) (Object) context.getRequest();
    String taskId = request.getParams().id();
    // The history length is passed unchanged to getTaskStoreService().getTask.
    int historyLength = request.getParams().historyLength();
    setupResponseHandler(handlerContext);
    // Exceptions that escape processTaskRequest are logged and reported as an internal error.
    try {
      processTaskRequest(handlerContext,
                         rpcContext,
                         taskId,
                         historyLength);
    } catch (Exception e) {
      LOGGER.error("Failed to process task request - taskId: {}", taskId, e);
      HandlerUtils.handleInternalError(rpcContext, e);
    }
  }

  private void processTaskRequest(RequestHandlerContext context,
                                  RpcRequestContext rpcContext,
                                  String taskId,
                                  int historyLength) {
    try {
      // Unconditionally fetch the task from the store
      String taskJson = context.getTaskStoreService().getTask(taskId, historyLength);
      if (null == taskJson) {
        handleTaskNotFound(rpcContext);
        return;
      }



      // The task JSON becomes the body as is, and createResponseBody parses it later.
      RpcRequestContext.Response successResponse = createSuccessResponse(taskJson);
      context.getRpcRequestContext().getResponseFuture().complete(successResponse);

    } catch (ObjectStoreException e) {
      // Store failures become an internal error, while a missing task becomes a 404.
      LOGGER.error("ObjectStore operation failed while retrieving task - taskId: {}", taskId, e);
      HandlerUtils.handleInternalError(context.getRpcRequestContext(), e);
    }
  }

  /**
   * The body bytes come from String.getBytes, which uses the platform default charset.
   */
  private RpcRequestContext.Response createSuccessResponse(String transformedResponse) {
    return RpcRequestContext.Response.builder()
        .statusCode(HttpConstants.HttpStatus.OK.getStatusCode())
        .body(new ByteArrayInputStream(transformedResponse.getBytes()))
        .build();
  }

  /**
   * Builds its own 404 reply with the TASK_NOT_FOUND RPC code, a fixed message and no error data,
   * rather than using HandlerUtils.handleTaskNotFound.
   */
  private void handleTaskNotFound(RpcRequestContext context) {
    JSONRPCError error = new JSONRPCError(A2AErrorTypes.TASK_NOT_FOUND.getRpcCode(), TASK_NOT_FOUND_MESSAGE, null);
    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(HttpConstants.HttpStatus.NOT_FOUND.getStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }

  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    RpcRequestContext requestHandlerContext = context.getRpcRequestContext();
    Object jsonRpcRequestId = requestHandlerContext.getRequest().getId();

    if (response.getError() != null) {
      return context.getA2aSerializer().getPayloadAsString(new GetTaskResponse(jsonRpcRequestId, response.getError()));
    }
    // The body is read as the EventKind supertype and then cast to Task. Any other kind stored
    // under the task would throw ClassCastException at this cast.
    EventKind eventKind = context.getA2aSerializer().unmarshall(response.getBody(),
                                                             new TypeReference<EventKind>() {});
    return context.getA2aSerializer().getPayloadAsString(new GetTaskResponse(jsonRpcRequestId, (Task) eventKind));
  }
}
