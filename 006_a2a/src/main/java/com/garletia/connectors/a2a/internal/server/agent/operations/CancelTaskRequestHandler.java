/*
 * Handles a JSON-RPC cancel-task request. The task id comes from the request params, and the
 * stored task is looked up under its repository key. If its state is not final, it is rewritten
 * with status CANCELED and saved through the task store service. Every outcome completes the
 * request's response future: either with the updated task JSON and status 202, or through
 * HandlerUtils with a task-not-found, task-not-cancelable or internal-error result.
 * createResponseBody then wraps that outcome in a CancelTaskResponse carrying the original
 * JSON-RPC id.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.utils.HandlerUtils;

import io.a2a.spec.CancelTaskRequest;
import io.a2a.spec.CancelTaskResponse;
import io.a2a.spec.Task;
import io.a2a.spec.TaskState;
import io.a2a.spec.TaskStatus;

import java.io.ByteArrayInputStream;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for canceling a task.
 */
public class CancelTaskRequestHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(CancelTaskRequestHandler.class);

  @Override
  public void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {
    // Only the shared task check from the base class applies here; unlike the push-notification
    // handler, there is no capability check.
    validateTask(handlerContext, taskItem);
  }

  @Override
  public TaskIdentifiers getTaskIdentifiers(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    CancelTaskRequest rpcRequest = (CancelTaskRequest) context.getRequest();
    return new TaskIdentifiers(
        rpcRequest.getParams().id()
    );
  }

  @Override
  public void doExecute(RequestHandlerContext requestHandlerContext) {
    RpcRequestContext context = requestHandlerContext.getRpcRequestContext();
    CancelTaskRequest rpcRequest = (CancelTaskRequest) context.getRequest();
    String taskId = rpcRequest.getParams().id();

    // Set up before the lookup, so it is already in place whichever branch below completes the
    // response future.
    setupResponseHandler(requestHandlerContext);

    try {
      String taskKey = TaskRepositoryItem.getTaskKey(taskId);
      // The lookup and the cancellation run inside the repository's apply for this key; an absent
      // item leads to the not-found response instead of an exception.
      requestHandlerContext.getTaskRepository().apply(taskKey, () -> requestHandlerContext.getTaskRepository()
          .get(taskKey)
          .ifPresentOrElse(
              item -> {
                LOGGER.debug("Task found in history - taskId: {}", taskId);
                TaskRepositoryItem taskItem = (TaskRepositoryItem) item;
                cancelTask(requestHandlerContext, taskItem, taskId);
              },
              () -> HandlerUtils.handleTaskNotFound(context)
          ));
    } catch (ObjectStoreException e) {
      LOGGER.error("ObjectStore failed to retrieve task with id: {}", taskId, e);
      // Completes the response future with an internal error, so the caller still gets a reply
      // when the store fails.
      HandlerUtils.handleInternalError(context, e);
    }
  }

  /**
   * Cancels the given task and updates its state in the task store.
   *
   * @param context the request handler context.
   * @param item the repository item that holds the task.
   * @param taskId the ID of the task that needs to be cancelled.
   */
  private void cancelTask(RequestHandlerContext context, TaskRepositoryItem item, String taskId) {
    try {
      item.getContextId();
      Task existingTask = context.getA2aSerializer().unmarshall(item.getTask(), new TypeReference<Task>() {});

      // Tasks already in a final state are rejected; the ModuleException is passed to the error
      // helper rather than thrown, and the return leaves the stored task unchanged.
      if (existingTask.getStatus().state().isFinal()) {
        HandlerUtils.handleTaskNotCancelable(context.getRpcRequestContext(),
            new ModuleException("Task is in terminated state!", A2AErrorTypes.TASK_NOT_CANCELABLE));
        return;
      }

      // Starts from the existing task and overrides only its status, which becomes CANCELED.
      Task task = new Task.Builder(existingTask)
          .status(new TaskStatus(TaskState.CANCELED))
          .build();
      // The same JSON string is both stored and sent back as the body, so the stored task and the
      // reply match.
      String taskJson = context.getA2aSerializer().getPayloadAsString(task);
      context.getTaskStoreService().updateTask(taskId, taskJson);

      // A successful cancel answers with 202 instead of the default 200.
      RpcRequestContext.Response response = RpcRequestContext.Response.builder()
          .body(new ByteArrayInputStream(taskJson.getBytes()))
          .statusCode(202)
          .build();

      context.getRpcRequestContext().getResponseFuture().complete(response);

      LOGGER.debug("Successfully cancelled task with id: {}", taskId);
    } catch (ObjectStoreException e) {
      LOGGER.error("ObjectStore operation failed while retrieving task - taskId: {}", taskId, e);
      HandlerUtils.handleInternalError(context.getRpcRequestContext(), e);
    }
  }

  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    RpcRequestContext requestHandlerContext = context.getRpcRequestContext();
    Object jsonRpcRequestId = requestHandlerContext.getRequest().getId();
    if (response.getError() != null) {
      return context.getA2aSerializer().getPayloadAsString(new CancelTaskResponse(jsonRpcRequestId, response.getError()));
    } else {
      // Reads the body stream back into a Task, which consumes the stream; on success the body is
      // the task JSON written by cancelTask.
      io.a2a.spec.Task result = context.getA2aSerializer().unmarshall(response.getBody(), new TypeReference<Task>() {
      });

      return context.getA2aSerializer().getPayloadAsString(new CancelTaskResponse(jsonRpcRequestId, result));
    }
  }
}
