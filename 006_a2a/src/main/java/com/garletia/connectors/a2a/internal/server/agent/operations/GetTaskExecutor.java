/*
 * Handles a tasks/get JSON-RPC call. It reads the task id and an optional history length from the
 * request params, looks the task up in the task history, and completes the request context's
 * response future with either the stored task or a JSON-RPC error. Each branch completes that same
 * future: 200 on success, 400 for invalid params, 404 when the task is not found and 500 for
 * internal errors. A handler attached afterwards turns the completed response into the HTTP reply
 * through the shared callback and serializer.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.protocol.A2AProtocolSerializer;
import com.garletia.connectors.a2a.internal.protocol.model.JsonRpcError;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.TaskContext;
import com.garletia.connectors.a2a.internal.server.agent.history.TaskHistoryItem;
import com.garletia.connectors.a2a.internal.server.agent.request.TaskQueryParams;
import com.garletia.connectors.a2a.internal.server.agent.response.JsonRpcResult;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;
import com.garletia.connectors.a2a.internal.util.certificate.HttpUtils;

import java.io.ByteArrayInputStream;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads tasks and never writes them, so it uses only taskHistory from the base class and not
 * taskStoreService.
 */
public class GetTaskExecutor extends TaskExecutor {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetTaskExecutor.class);
  /**
   * These texts are paired with the codes from A2AErrorTypes to build the JSON-RPC error bodies
   * below.
   */
  private static final String INVALID_PARAMS_MESSAGE = "Invalid method parameters";
  private static final String TASK_NOT_FOUND_MESSAGE = "Task not found";
  private static final String INTERNAL_ERROR_MESSAGE = "Internal error";

  private final A2AProtocolSerializer messageSerializer;

  public GetTaskExecutor(TaskContext taskContext) {
    super(taskContext.getRequestContext(),
          taskContext.getResponseCallback(),
          taskContext.getRpcRequest(),
          taskContext.getSerializer(),
          taskContext.getTaskHistory(),
          taskContext.getTaskStoreService());
    // The cast means a context whose message serializer is not an A2AProtocolSerializer fails
    // here, at construction, with ClassCastException.
    this.messageSerializer = (A2AProtocolSerializer) taskContext.getMessageSerializer();
  }

  @Override
  public RpcRequestContext execute() {
    LOGGER.debug("Processing tasks/get request - requestId: {}", rpcRequest.getId());

    // Create the request context
    RpcRequestContext context = createRequestContext();

    // The parsed result may hold something other than TaskQueryParams; in that case taskId stays
    // null and the request is answered as invalid params.
    JsonRpcResult result = messageSerializer.getTaskQueryParams(rpcRequest.getParams());
    String taskId = null;
    Integer historyLength = null;
    if (result.getResult() instanceof TaskQueryParams taskQueryParams) {
        taskId = taskQueryParams.getId();
        historyLength = taskQueryParams.getHistoryLength();
    }

    // A missing id and a whitespace-only id such as "  " both give 400 with the INVALID_PARAMS
    // code.
    if (taskId == null || taskId.trim().isEmpty()) {
      handleInvalidParams(context);
    } else {
      // Any exception escaping the lookup is turned into a 500 response here, so the future is
      // still completed.
      try {
        processTaskRequest(context, taskId, historyLength);
      } catch (Exception e) {
        LOGGER.error("Failed to process task request - taskId: {}", taskId, e);
        handleInternalError(context);
      }
    }

    // Registered after the future has already been completed on every branch above, so
    // whenComplete runs the handler at once on this thread.
    setupResponseHandler(context);
    return context;
  }

  private RpcRequestContext createRequestContext() {
    // The context carries the JSON-RPC request plus the attributes that HttpUtils builds from the
    // incoming HTTP request.
    return new RpcRequestContext(rpcRequest, HttpUtils.buildRequestAttributes(httpRequestContext));
  }

  /**
   * Only ObjectStoreException from the history read is handled here; other exceptions go back to
   * execute, which also answers with 500.
   */
  private void processTaskRequest(RpcRequestContext context, String taskId, int historyLength) {
    try {
      LOGGER.debug("Retrieving task from history - taskId: {}", taskId);
      // An empty Optional from the history means the id is unknown, which gives 404 with the
      // TASK_NOT_FOUND code.
      taskHistory.get(taskId).ifPresentOrElse(
                                              item -> {
                                                LOGGER.debug("Task found in history - taskId: {}", taskId);
                                                handleTaskFound(context, item, historyLength);
                                              },
          () -> handleTaskNotFound(context));
    } catch (ObjectStoreException e) {
      LOGGER.error("ObjectStore operation failed while retrieving task - taskId: {}", taskId, e);
      handleInternalError(context);
    }
  }

  private void handleTaskFound(RpcRequestContext context, TaskHistoryItem taskHistoryItem, int historyLength) {
    try {
      String taskHistoryJson = taskHistoryItem.getTaskJson();
      // The stored task JSON and historyLength are handed to the serializer, and its output is
      // used unchanged as the response body.
      String transformedResponse = messageSerializer.transformTaskHistoryResponse(taskHistoryJson, historyLength);
      RpcRequestContext.Response successResponse = createSuccessResponse(transformedResponse);
      context.getResponseFuture().complete(successResponse);
    } catch (Exception e) {
      LOGGER.error("Failed to transform task history response", e);
      handleInternalError(context);
    }
  }

  /**
   * A success response sets only the status and body; no JsonRpcError is attached.
   */
  private RpcRequestContext.Response createSuccessResponse(String transformedResponse) {
    return RpcRequestContext.Response.builder()
        .statusCode(HttpConstants.HttpStatus.OK.getStatusCode())
        .body(new ByteArrayInputStream(transformedResponse.getBytes()))
        .build();
  }

  private void handleInvalidParams(RpcRequestContext context) {
    // Optional.get requires INVALID_PARAMS to carry a JSON-RPC code; an empty Optional would throw
    // NoSuchElementException here.
    JsonRpcError error = new JsonRpcError(A2AErrorTypes.INVALID_PARAMS.getJsonRpcCode().get(), INVALID_PARAMS_MESSAGE);
    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(HttpConstants.HttpStatus.BAD_REQUEST.getStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }

  private void handleTaskNotFound(RpcRequestContext context) {
    JsonRpcError error = new JsonRpcError(A2AErrorTypes.TASK_NOT_FOUND.getJsonRpcCode().get(), TASK_NOT_FOUND_MESSAGE);
    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(HttpConstants.HttpStatus.NOT_FOUND.getStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }

  private void handleInternalError(RpcRequestContext context) {
    JsonRpcError error = new JsonRpcError(A2AErrorTypes.INTERNAL_ERROR.getJsonRpcCode().get(), INTERNAL_ERROR_MESSAGE);
    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(HttpConstants.HttpStatus.INTERNAL_SERVER_ERROR.getStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }

  /**
   * A future that completed exceptionally is reported through ServerAgentUtils' exceptional
   * response; a normal completion is serialized and sent.
   */
  private void setupResponseHandler(RpcRequestContext context) {
    context.getResponseFuture().whenComplete((response, throwable) -> {
      if (throwable != null) {
        LOGGER.error("Unexpected error in response future - requestId: {}", rpcRequest.getId(), throwable);
        ServerAgentUtils.sendExceptionalHttpResponse(rpcRequest, throwable, responseCallback, serializer);
      } else {
        sendSuccessfulResponse(response);
      }
    });
  }

  /**
   * If building the body or sending it fails, the same exceptional-response path is used, so a
   * reply is still attempted.
   */
  private void sendSuccessfulResponse(RpcRequestContext.Response response) {
    try {
      String responseBody = ServerAgentUtils.createResponseBody(rpcRequest, response, serializer);
      ServerAgentUtils.sendHttpResponse(response.getStatusCode(), responseBody, response.getHeaders(), responseCallback);
    } catch (Exception e) {
      LOGGER.error("Failed to send HTTP response - requestId: {}", rpcRequest.getId(), e);
      ServerAgentUtils.sendExceptionalHttpResponse(rpcRequest, e, responseCallback, serializer);
    }
  }
}
