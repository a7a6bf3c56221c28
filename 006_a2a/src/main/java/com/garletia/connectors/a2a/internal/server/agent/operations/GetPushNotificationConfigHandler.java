/*
 * Answers a JSON-RPC request for one push notification config of a task. validate refuses the call
 * when the agent card does not advertise push notifications, and it sends the unsupported reply
 * before throwing. doExecute reads the task id and the optional config id, calls
 * setupResponseHandler, and then, inside the task repository's apply for that task's key, looks up
 * the stored item and passes it to getPushNotificationConfigs. That method completes the response
 * future with the serialized config or an error. createResponseBody later wraps the error or the
 * body, read back as a TaskPushNotificationConfig, in a GetTaskPushNotificationConfigResponse that
 * carries the request's JSON-RPC id.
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

import io.a2a.spec.GetTaskPushNotificationConfigRequest;
import io.a2a.spec.GetTaskPushNotificationConfigResponse;
import io.a2a.spec.TaskPushNotificationConfig;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetPushNotificationConfigHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetPushNotificationConfigHandler.class);

  @Override
  public void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {

    // The unsupported reply is sent to the client first. The ModuleException then ends validate
    // with the PUSH_NOTIFICATION_UNSUPPORTED error type.
    if (!handlerContext.getAgentCard().capabilities().pushNotifications()) {
      ServerAgentUtils.sendPushNotificationNotSupportedResponse(handlerContext);
      throw new ModuleException(I18nMessageFactory.createStaticMessage("Push notifications not supported"),
                                A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED);
    }
  }

  @Override
  public TaskIdentifiers getTaskIdentifiers(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    // The cast goes through Object so the compiler accepts it from the type that getRequest
    // returns. At run time, a request of any other concrete type throws ClassCastException here.
    GetTaskPushNotificationConfigRequest rpcRequest = (GetTaskPushNotificationConfigRequest) (Object) context.getRequest();
    // Only the task id is filled in, because this request carries no context id.
    return new TaskIdentifiers(rpcRequest.getParams().id());
  }

  @Override
  public void doExecute(RequestHandlerContext requestHandlerContext) {
    LOGGER.debug("Fetching pushNotificationConfigs for task...");

    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    GetTaskPushNotificationConfigRequest rpcRequest = (GetTaskPushNotificationConfigRequest) (Object) context.getRequest();
    String taskId = rpcRequest.getParams().id();
    // This id may be null. In that case getPushNotificationConfigs returns the last stored config
    // instead of searching by id.
    String pushNotificationConfigId = rpcRequest.getParams().pushNotificationConfigId();

    // Called before any of the branches below can complete the response future.
    setupResponseHandler(requestHandlerContext);

    try {
      // The same key is passed to apply and to get, so the lookup runs inside the repository's
      // apply for exactly this task.
      String taskKey = TaskRepositoryItem.getTaskKey(taskId);
      requestHandlerContext.getTaskRepository().apply(taskKey,
                                                      () -> {
                                                        // When nothing is stored under the key,
                                                        // HandlerUtils.handleTaskNotFound answers the
                                                        // request. Otherwise the stored object is cast to
                                                        // TaskRepositoryItem.
                                                        requestHandlerContext.getTaskRepository().get(taskKey).ifPresentOrElse(
                                                                                                                               (item) -> {
                                                                                                                                 LOGGER
                                                                                                                                     .debug("Task found in history - taskId: {}",
                                                                                                                                            taskId);
                                                                                                                                 TaskRepositoryItem taskItem =
                                                                                                                                     (TaskRepositoryItem) item;
                                                                                                                                 getPushNotificationConfigs(requestHandlerContext,
                                                                                                                                                            taskItem,
                                                                                                                                                            taskId,
                                                                                                                                                            pushNotificationConfigId);
                                                                                                                               },
                                                                                                                               () -> HandlerUtils
                                                                                                                                   .handleTaskNotFound(context));
                                                      });

    } catch (ObjectStoreException e) {
      // Store failures are reported as an internal error, not as task not found.
      LOGGER.error("ObjectStore failed to retrieve task with id: {}", taskId, e);
      HandlerUtils.handleInternalError(context, e);
    }
  }

  /**
   * Completes the response future with one config. With an id, it takes the first config whose id
   * equals that id. With a null id, it takes the last element of the list. For example, with
   * configs [a, b, c], a null id gives c, "b" gives b, and "x" gives an internal error. Any
   * exception thrown along the way is caught and reported as an internal error.
   */
  public void getPushNotificationConfigs(RequestHandlerContext requestHandlerContext, TaskRepositoryItem item, String taskId,
                                         String pushNotificationConfigId) {
    try {
      List<EffectivePushNotificationConfig> pushNotificationConfigs = item.getPushNotificationConfigs();

      // Return just the config id specified
      EffectivePushNotificationConfig pushNotificationConfig;
      if (pushNotificationConfigId != null) {
        pushNotificationConfig = pushNotificationConfigs.stream().filter(pnConfig -> pnConfig.getId().equals(pushNotificationConfigId)).findFirst()
            .orElse(null);
        // An unknown config id is reported through handleInternalError, not as not found. The
        // return skips building the success response.
        if (pushNotificationConfig == null) {
          HandlerUtils.handleInternalError(requestHandlerContext.getRpcRequestContext(),
                                           new Exception("Push notification config not found"));
          return;
        }
      } else { // return last config if no id specified
        // For an empty list, get(-1) throws IndexOutOfBoundsException. The catch below reports it
        // as an internal error.
        pushNotificationConfig = pushNotificationConfigs.get(pushNotificationConfigs.size() - 1);
      }
      // The stored effective config is combined with the task id into the
      // TaskPushNotificationConfig form. Its JSON becomes the body that createResponseBody
      // unmarshals again.
      String responseBody = requestHandlerContext.getA2aSerializer().getPayloadAsString(
                                                                                     EffectivePushNotificationConfig.getTaskPushNotificationConfig(taskId,
                                                                                                                                                   pushNotificationConfig));

      // Only status and body are set. With no error, createResponseBody takes its success branch.
      RpcRequestContext.Response successResponse = RpcRequestContext.Response.builder()
          .statusCode(HttpConstants.HttpStatus.OK.getStatusCode())
          .body(new ByteArrayInputStream(responseBody.getBytes()))
          .build();
      requestHandlerContext.getRpcRequestContext().getResponseFuture().complete(successResponse);

    } catch (Exception e) {
      // Every exception in this method is reported the same way, including the lookup and
      // serialization failures above.
      LOGGER.error("Failed to transform task history response", e);
      HandlerUtils.handleInternalError(requestHandlerContext.getRpcRequestContext(), e);
    }
  }

  /**
   * Runs on the completed response. An error wins over any body. Otherwise the body is parsed back
   * into a TaskPushNotificationConfig so it can be wrapped with the request id.
   */
  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    RpcRequestContext requestHandlerContext = context.getRpcRequestContext();
    Object jsonRpcRequestId = requestHandlerContext.getRequest().getId();

    if (response.getError() != null) {
      return context.getA2aSerializer().getPayloadAsString(new GetTaskPushNotificationConfigResponse(jsonRpcRequestId,
                                                                                                  response.getError()));
    }
    TaskPushNotificationConfig result = context.getA2aSerializer().unmarshall(response.getBody(),
                                                                           new TypeReference<TaskPushNotificationConfig>() {});
    return context.getA2aSerializer().getPayloadAsString(new GetTaskPushNotificationConfigResponse(jsonRpcRequestId,
                                                                                                result));
  }
}
