/*
 * Lists every push notification config stored for a task. validate refuses the call when the agent
 * card does not advertise push notifications, and it sends the unsupported reply before throwing.
 * doExecute reads the task id, calls setupResponseHandler, and inside the repository's apply for
 * the task key either answers task not found or passes the stored item to
 * getPushNotificationConfigs. That method serializes the converted list into a 200 response.
 * createResponseBody parses that body back into a list of TaskPushNotificationConfig, or takes the
 * error, and wraps it in a ListTaskPushNotificationConfigResponse with the request's JSON-RPC id.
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

import io.a2a.spec.ListTaskPushNotificationConfigRequest;
import io.a2a.spec.ListTaskPushNotificationConfigResponse;
import io.a2a.spec.TaskPushNotificationConfig;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListPushNotificationConfigHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(ListPushNotificationConfigHandler.class.getName());

  @Override
  public void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {
    // The reply is sent before throwing, so the client gets the unsupported error and validate
    // ends with PUSH_NOTIFICATION_UNSUPPORTED.
    if (!handlerContext.getAgentCard().capabilities().pushNotifications()) {
      ServerAgentUtils.sendPushNotificationNotSupportedResponse(handlerContext);
      throw new ModuleException("Push notifications not supported by the agent.",
                                A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED);
    }
  }

  @Override
  public TaskIdentifiers getTaskIdentifiers(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    // The cast goes through Object so the compiler accepts it from the type that getRequest
    // returns. A request of another type throws ClassCastException.
    ListTaskPushNotificationConfigRequest rpcRequest = (ListTaskPushNotificationConfigRequest) (Object) context.getRequest();
    return new TaskIdentifiers(rpcRequest.getParams().id());
  }

  @Override
  public void doExecute(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    ListTaskPushNotificationConfigRequest rpcRequest = (ListTaskPushNotificationConfigRequest) (Object) context.getRequest();
    String taskId = rpcRequest.getParams().id();
    // Called before any of the branches below can complete the response future.
    setupResponseHandler(requestHandlerContext);

    try {
      String taskKey = TaskRepositoryItem.getTaskKey(taskId);
      // The key used for get is the one passed to apply, so the lookup runs within the
      // repository's apply for this task.
      requestHandlerContext.getTaskRepository().apply(taskKey,
                                                      () -> requestHandlerContext.getTaskRepository().get(taskKey)
                                                          .ifPresentOrElse(
                                                                           (item) -> {
                                                                             LOGGER.debug("Task found in history - taskId: {}",
                                                                                          taskId);
                                                                             TaskRepositoryItem taskItem =
                                                                                 (TaskRepositoryItem) item;
                                                                             getPushNotificationConfigs(requestHandlerContext,
                                                                                                        taskItem,
                                                                                                        taskId);
                                                                           },
                                                                           () -> HandlerUtils
                                                                               .handleTaskNotFound(context)));
    } catch (ObjectStoreException e) {
      // Store failures are reported as an internal error rather than task not found.
      LOGGER.error("ObjectStore failed to retrieve task with id: {}", taskId, e);
      HandlerUtils.handleInternalError(context, e);
    }
  }

  /**
   * Unlike the single-config handler, the whole stored list is passed on without filtering.
   * EffectivePushNotificationConfig.getTaskPushNotificationConfigs attaches the task id to each
   * entry.
   */
  private void getPushNotificationConfigs(RequestHandlerContext requestHandlerContext, TaskRepositoryItem item,
                                          String taskId) {
    try {
      List<EffectivePushNotificationConfig> pushNotificationConfigs = item.getPushNotificationConfigs();

      String responseBody = requestHandlerContext.getA2aSerializer()
          .getPayloadAsString(EffectivePushNotificationConfig.getTaskPushNotificationConfigs(taskId,
                                                                                             pushNotificationConfigs));

      // The response carries only status and body. With no error set, createResponseBody takes the
      // success branch.
      RpcRequestContext.Response successResponse = RpcRequestContext.Response.builder()
          .statusCode(HttpConstants.HttpStatus.OK.getStatusCode())
          .body(new ByteArrayInputStream(responseBody.getBytes()))
          .build();
      requestHandlerContext.getRpcRequestContext().getResponseFuture().complete(successResponse);

    } catch (Exception e) {
      // Any failure in converting or serializing is reported as an internal error.
      LOGGER.error("Failed to transform task history response", e);
      HandlerUtils.handleInternalError(requestHandlerContext.getRpcRequestContext(), e);
    }
  }

  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    RpcRequestContext requestHandlerContext = context.getRpcRequestContext();
    Object jsonRpcRequestId = requestHandlerContext.getRequest().getId();

    // An error takes priority over any body.
    if (response.getError() != null) {
      return context.getA2aSerializer().getPayloadAsString(new ListTaskPushNotificationConfigResponse(jsonRpcRequestId,
                                                                                                   response.getError()));
    }
    // The anonymous TypeReference keeps the generic element type, so Jackson builds
    // TaskPushNotificationConfig elements rather than maps.
    List<TaskPushNotificationConfig> result =
        context.getA2aSerializer().unmarshall(response.getBody(),
                                           new TypeReference<List<TaskPushNotificationConfig>>() {});
    return context.getA2aSerializer().getPayloadAsString(new ListTaskPushNotificationConfigResponse(jsonRpcRequestId,
                                                                                                 result));
  }
}
