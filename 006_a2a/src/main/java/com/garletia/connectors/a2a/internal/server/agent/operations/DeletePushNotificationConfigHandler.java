/*
 * Handles a JSON-RPC request to delete a task's push-notification configs. Validation first
 * refuses agents whose card lacks the push-notification capability, then applies the shared task
 * check. Execution takes the task id and the config id from the params and looks the task up under
 * its repository key. When the task is found, it asks the task store service to delete the configs
 * and completes the response future with status 200. A missing task or any failure completes the
 * future with a not-found or internal-error response instead. On success, createResponseBody
 * returns a DeleteTaskPushNotificationConfigResponse carrying only the JSON-RPC id.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.utils.HandlerUtils;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;

import io.a2a.spec.DeleteTaskPushNotificationConfigRequest;
import io.a2a.spec.DeleteTaskPushNotificationConfigResponse;

import java.io.ByteArrayInputStream;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeletePushNotificationConfigHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(DeletePushNotificationConfigHandler.class);

  @Override
  public void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {
    // Requires the context to hold an agent card; its pushNotifications flag decides whether
    // deletion is allowed at all.
    if (!handlerContext.getAgentCard().capabilities().pushNotifications()) {
      // The not-supported reply is sent before throwing, so the client still gets an answer, while
      // the exception stops further handling and skips the task check below.
      ServerAgentUtils.sendPushNotificationNotSupportedResponse(handlerContext);
      throw new ModuleException("Push notifications not supported by the agent.", A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED);
    }
    validateTask(handlerContext, taskItem);
  }

  @Override
  public TaskIdentifiers getTaskIdentifiers(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    DeleteTaskPushNotificationConfigRequest rpcRequest = (DeleteTaskPushNotificationConfigRequest) context.getRequest();
    return new TaskIdentifiers(
        rpcRequest.getParams().id()
    );
  }

  @Override
  public void doExecute(RequestHandlerContext requestHandlerContext) {
    LOGGER.debug("Got request to delete pushNotificationConfig for task...");

    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    DeleteTaskPushNotificationConfigRequest rpcRequest = (DeleteTaskPushNotificationConfigRequest) context.getRequest();
    String taskId = rpcRequest.getParams().id();

    setupResponseHandler(requestHandlerContext);

    // Passed unchanged to the task store service; the method's javadoc calls it optional.
    String pushNotificationConfigId = rpcRequest.getParams()
        .pushNotificationConfigId();
    try {
      LOGGER.debug("Retrieving task from history - taskId: {}", taskId);

      TaskRepository taskRepository = requestHandlerContext.getTaskRepository();
      String taskKey = TaskRepositoryItem.getTaskKey(taskId);

      // As with task cancellation, the lookup runs through the repository's apply for the task
      // key; an absent item completes the future with a not-found response.
      taskRepository.apply(taskKey, () -> taskRepository.get(taskKey)
          .ifPresentOrElse(
              item -> {
                LOGGER.debug("Task found in history - taskId: {}", taskId);
                TaskRepositoryItem taskItem = (TaskRepositoryItem) item;
                deletePushNotificationConfigs(requestHandlerContext, taskItem, taskId, pushNotificationConfigId);
              },
              () -> HandlerUtils.handleTaskNotFound(context)
          ));
    } catch (ObjectStoreException e) {
      LOGGER.error("ObjectStore failed to retrieve task with id: {}", taskId, e);
      HandlerUtils.handleInternalError(context, e);
    }
  }

  /**
   * delete push notifications configs for task.
   * @param requestHandlerContext The request handler context containing necessary dependencies.
   * @param item        The task repository item containing the task information.
   * @param taskId      The unique identifier of the task.
   * @param pushNotificationConfigId The optional identifier of the push notification config that wants to be deleted.
   */
  public void deletePushNotificationConfigs(RequestHandlerContext requestHandlerContext, TaskRepositoryItem item, String taskId, String pushNotificationConfigId) {
    try {
      // The found item is not read; deletion goes by task id and config id alone.
      requestHandlerContext.getTaskStoreService().deletePushNotificationConfigs(taskId, pushNotificationConfigId);

      RpcRequestContext.Response successResponse = RpcRequestContext.Response.builder()
          .statusCode(HttpConstants.HttpStatus.OK.getStatusCode())
          .body(new ByteArrayInputStream("[]".getBytes()))
          .build();
      // The literal "[]" body is not read by createResponseBody, whose success branch builds the
      // response from the request id alone.
      requestHandlerContext.getRpcRequestContext().getResponseFuture().complete(successResponse);

    } catch (Exception e) {
      LOGGER.error("Failed to transform task history response", e);
      // Because Exception is caught, any failure during deletion becomes an internal-error reply
      // rather than propagating out of apply.
      HandlerUtils.handleInternalError(requestHandlerContext.getRpcRequestContext(), e);
    }
  }

  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    RpcRequestContext requestHandlerContext = context.getRpcRequestContext();
    Object jsonRpcRequestId = requestHandlerContext.getRequest().getId();
    // A non-null error is reported in the error form of the response; otherwise the body is
    // ignored.
    if (response.getError() != null) {
      return context.getA2aSerializer().getPayloadAsString(new DeleteTaskPushNotificationConfigResponse(jsonRpcRequestId, response.getError()));
    } else {
      return context.getA2aSerializer().getPayloadAsString(new DeleteTaskPushNotificationConfigResponse(jsonRpcRequestId));
    }
  }

}
