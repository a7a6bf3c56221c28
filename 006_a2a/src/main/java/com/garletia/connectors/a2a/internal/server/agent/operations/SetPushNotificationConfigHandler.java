/*
 * Handles the JSON-RPC request that sets a task's push notification config. validate turns the
 * request away when the agent card does not declare push notifications, then hands task checks to
 * validateTask. doExecute first attaches a listener to the RPC response future, then runs the
 * context's push config processor. A successful processor result is stored through the task store
 * service and becomes a success response; a processor failure becomes an invalid-params error.
 * Whatever completes the response future, the listener wraps it in a JSON-RPC envelope and sends
 * it through the response callback.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.utils.HandlerUtils;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;

import io.a2a.spec.JSONRPCError;
import io.a2a.spec.SetTaskPushNotificationConfigRequest;
import io.a2a.spec.SetTaskPushNotificationConfigResponse;
import io.a2a.spec.TaskPushNotificationConfig;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetPushNotificationConfigHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(SetPushNotificationConfigHandler.class);
  /**
   * Shared by the warning log and the client-facing error text, which reads "Push notification
   * config rejected: <reason>".
   */
  private static final String PUSH_CONFIG_REJECTED_MESSAGE = "Push notification config rejected";

  @Override
  public void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {
    // The not-supported response is sent before the exception is thrown, so the exception only
    // stops further processing.
    if (!handlerContext.getAgentCard().capabilities().pushNotifications()) {
      ServerAgentUtils.sendPushNotificationNotSupportedResponse(handlerContext);
      throw new ModuleException("Push notifications not supported by the agent.",
                                A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED);
    }
    // Task checks run only once the capability check has passed.
    validateTask(handlerContext, taskItem);
  }

  @Override
  public TaskIdentifiers getTaskIdentifiers(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    // The cast assumes the request is a set-push-config request; the task id comes from
    // params.taskId().
    SetTaskPushNotificationConfigRequest rpcRequest = (SetTaskPushNotificationConfigRequest) context.getRequest();
    return new TaskIdentifiers(rpcRequest.getParams().taskId());
  }

  @Override
  public void doExecute(RequestHandlerContext handlerContext) {
    final RpcRequestContext rpcContext = handlerContext.getRpcRequestContext();
    // Here the task id is read from the request attributes, not from the request params as in
    // getTaskIdentifiers.
    final String taskId = rpcContext.getRequestAttributes().getTaskId();

    // Send the HTTP response once the RPC response future completes
    setupResponseHandler(handlerContext, rpcContext);

    // Apply push notification config processor
    CompletableFuture<EffectivePushNotificationConfig> future = handlerContext.getSetPushNotificationConfigHandler()
        .apply(rpcContext);

    // This runs on whichever thread completes the processor's future. A failure is reported as
    // invalid params; if the throwable has no message, the error text ends in ": null".
    future.whenComplete((pushConfig, t) -> {
      if (t != null) {
        LOGGER.warn("{} for taskId: {}", PUSH_CONFIG_REJECTED_MESSAGE, taskId, t);
        handlePushConfigRejected(rpcContext, t.getMessage());
      } else {
        // ObjectStoreException is handled inside processPushNotificationConfig, so this catch gets
        // other failures, such as serialization errors, and reports them as an internal error.
        try {
          processPushNotificationConfig(handlerContext, rpcContext, taskId, pushConfig);
        } catch (Exception e) {
          LOGGER.error("Failed to process push notification config for taskId: {}", taskId, e);
          HandlerUtils.handleInternalError(rpcContext, e);
        }
      }
    });
  }

  private void processPushNotificationConfig(RequestHandlerContext context, RpcRequestContext rpcContext,
                                             String taskId, EffectivePushNotificationConfig pushConfig) {
    // The config is stored before any response is built, so a store failure produces an internal
    // error and no success response.
    try {
      // persist binding
      context.getTaskStoreService().updatePushNotificationConfig(taskId, pushConfig);

      // Build response and serialize to string as expected by RpcRequestContext
      TaskPushNotificationConfig response = EffectivePushNotificationConfig.getTaskPushNotificationConfig(taskId, pushConfig);
      // The config is serialized to a string here and parsed back in createResponseBody, which
      // wraps it in the JSON-RPC envelope.
      String transformedResponse = context.getA2aSerializer().getPayloadAsString(response);

      // Build success response with transformed payload
      RpcRequestContext.Response successResponse = createSuccessResponse(transformedResponse);

      // Complete the RPC response future
      rpcContext.getResponseFuture().complete(successResponse);

    } catch (ObjectStoreException e) {
      LOGGER.error("Failed to save push notification config for taskId: {}", taskId, e);
      HandlerUtils.handleInternalError(rpcContext, e);
    }
  }

  /**
   * Builds an HTTP 200 response. getBytes() with no argument encodes the body in the platform
   * default charset.
   */
  private RpcRequestContext.Response createSuccessResponse(String transformedResponse) {
    return RpcRequestContext.Response.builder()
        .statusCode(HttpConstants.HttpStatus.OK.getStatusCode())
        .body(new ByteArrayInputStream(transformedResponse.getBytes()))
        .build();
  }

  /**
   * The JSON-RPC error carries the invalid-params code and no data, and the HTTP status comes from
   * the same error type.
   */
  private void handlePushConfigRejected(RpcRequestContext context, String reason) {
    JSONRPCError error = new JSONRPCError(A2AErrorTypes.INVALID_PARAMS.getRpcCode(),
                                          PUSH_CONFIG_REJECTED_MESSAGE + ": " + reason, null);

    RpcRequestContext.Response errorResponse = RpcRequestContext.Response.builder()
        .statusCode(A2AErrorTypes.INVALID_PARAMS.getHttpStatusCode())
        .error(error)
        .build();
    context.getResponseFuture().complete(errorResponse);
  }

  private void setupResponseHandler(RequestHandlerContext context, RpcRequestContext rpcContext) {
    // Only exceptional completion goes to sendExceptionalHttpResponse. Normal completions,
    // including the invalid-params and internal-error responses, go through
    // sendSuccessfulResponse, and createResponseBody then picks the error branch.
    rpcContext.getResponseFuture().whenComplete((response, throwable) -> {
      if (throwable != null) {
        LOGGER.error("Unexpected error in response future - requestId: {}", rpcContext.getRequest().getId(), throwable);
        // Send error response if the future completed exceptionally
        ServerAgentUtils.sendExceptionalHttpResponse(rpcContext.getRequest(), throwable,
                                                     context.getResponseCallback(), context.getA2aSerializer());
      } else {
        sendSuccessfulResponse(context, response);
      }
    });
  }

  /**
   * The status code and headers come from the response as given; only the body is rebuilt as a
   * JSON-RPC envelope.
   */
  private void sendSuccessfulResponse(RequestHandlerContext context, RpcRequestContext.Response response) {
    String responseBody = createResponseBody(context, response);
    ServerAgentUtils.sendHttpResponse(response.getStatusCode(),
                                      responseBody,
                                      response.getHeaders(),
                                      context.getResponseCallback());
  }

  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    RpcRequestContext requestHandlerContext = context.getRpcRequestContext();
    // The original request id is echoed in both the error and the success envelope.
    Object jsonRpcRequestId = requestHandlerContext.getRequest().getId();

    // If JSON-RPC error, build an error response
    if (response.getError() != null) {
      return context.getA2aSerializer()
          .getPayloadAsString(new SetTaskPushNotificationConfigResponse(jsonRpcRequestId, response.getError()));
    }

    // The body stream is the one built by createSuccessResponse. It is unmarshalled back into an
    // object so the envelope's result is a structured config rather than a JSON string.
    TaskPushNotificationConfig result = context.getA2aSerializer()
        .unmarshall(response.getBody(), new TypeReference<TaskPushNotificationConfig>() {});
    // Otherwise, success response with result
    return context.getA2aSerializer().getPayloadAsString(new SetTaskPushNotificationConfigResponse(jsonRpcRequestId, result));
  }

}
