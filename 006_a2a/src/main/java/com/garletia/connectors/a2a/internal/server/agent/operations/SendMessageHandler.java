/*
 * Handles the A2A send-message request. Validation requires an existing task that is not in a
 * final state and that belongs to the message's context. doExecute records the task, can store a
 * push notification config and reply at once with a submitted status, then writes the request
 * message to history and hands the request to the message handler. When the response future
 * completes, the result is rebuilt as a SendMessageResponse and checked against the request's task
 * and context ids. It can be merged into the stored task and history, and is then delivered
 * through the push notification callback or as the HTTP response.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import static com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils.getExceptionalResponse;
import static com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils.sendExceptionalHttpResponse;
import static com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils.sendFailureHttpResponse;
import static com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils.sendHttpResponse;
import static com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils.sendPushNotificationNotSupportedResponse;
import static com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils.sendSubmittedAcceptedResponse;
import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;
import static org.slf4j.LoggerFactory.getLogger;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext.Response;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskStoreService;

import io.a2a.spec.Artifact;
import io.a2a.spec.EventKind;
import io.a2a.spec.JSONRPCError;
import io.a2a.spec.Message;
import io.a2a.spec.MessageSendParams;
import io.a2a.spec.SendMessageRequest;
import io.a2a.spec.SendMessageResponse;
import io.a2a.spec.Task;
import io.a2a.spec.TaskState;
import io.a2a.spec.TaskStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.store.ObjectStoreException;
import org.slf4j.Logger;

public class SendMessageHandler extends RequestHandler {

  private static final Logger LOGGER = getLogger(SendMessageHandler.class);

  /**
   * When true, successful responses are written to the stored task and its history. Request
   * messages are written to history whatever this flag says.
   */
  private final boolean taskHistoryEnabled;

  public SendMessageHandler(boolean taskHistoryEnabled) {
    this.taskHistoryEnabled = taskHistoryEnabled;
  }

  @Override
  public void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {
    RpcRequestContext rpcContext = handlerContext.getRpcRequestContext();
    SendMessageRequest rpcRequest = (SendMessageRequest) rpcContext.getRequest();
    String contextId = rpcRequest.getParams().message().getContextId();
    
    // validateTask has to run first: it throws for a null item, so the getContextId call below
    // never sees null.
    validateTask(handlerContext, taskItem);

    // The message's context id must equal the stored task's context id. A null context id in the
    // message counts as a mismatch. For example, stored context c1 with message context c2 gets an
    // INVALID_PARAMS reply and then an exception.
    if (null != contextId && contextId.equals(taskItem.getContextId())) {
      return;
    }
    sendFailureHttpResponse(A2AErrorTypes.INVALID_PARAMS.getHttpStatusCode(), A2AErrorTypes.INVALID_PARAMS,
                            "Task belongs to different context!", rpcRequest.getId(),
                            handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());

    // Unlike the base-class checks, this throws UnsupportedOperationException, after the
    // INVALID_PARAMS response has already been sent.
    throw new UnsupportedOperationException("Task belongs to different context.");
  }

  @Override
  public void doExecute(RequestHandlerContext handlerContext) {
    RpcRequestContext rpcContext = handlerContext.getRpcRequestContext();
    SendMessageRequest rpcRequest = (SendMessageRequest) rpcContext.getRequest();
    CompletableFuture<Void> pushConfigFuture = new CompletableFuture<>();
    boolean pushEnabled = handlerContext.getAgentCard().capabilities().pushNotifications();
    // The task and context ids come from the request attributes, not from the message. These are
    // the values this method stores, checks responses against and uses for push delivery.
    String taskId = rpcContext.getRequestAttributes().getTaskId();
    String contextId = rpcContext.getRequestAttributes().getContextId();
    boolean isPushConfigInRequest;
    // Reading the configuration is guarded. Any exception is answered as INVALID_REQUEST with the
    // exception's message, and processing stops.
    try {
      isPushConfigInRequest =
          null != rpcRequest.getParams().configuration()
              && null != rpcRequest.getParams().configuration().pushNotificationConfig();
    } catch (Exception e) {
      LOGGER.error("Error checking push notification config in request: {}", e.getMessage(), e);
      sendFailureHttpResponse(A2AErrorTypes.INVALID_REQUEST.getHttpStatusCode(), A2AErrorTypes.INVALID_REQUEST,
                              e.getMessage(), rpcRequest.getId(),
                              handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());

      return;
    }

    // A push config in the request is refused when the agent card does not advertise push
    // notifications. Without one in the request, the message is processed normally.
    if (!pushEnabled && isPushConfigInRequest) {
      sendPushNotificationNotSupportedResponse(handlerContext);
      return;
    }

    try {
      // The task entry is created or updated before any push config is attached, because the push
      // branch writes into this same entry.
      handlerContext.getTaskStoreService().upsert(taskId, contextId);
    } catch (ObjectStoreException e) {
      sendFailureHttpResponse(A2AErrorTypes.INTERNAL_ERROR.getHttpStatusCode(), A2AErrorTypes.INTERNAL_ERROR,
                              "Error creating new task!", rpcRequest.getId(),
                              handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());
      throw new MuleRuntimeException(createStaticMessage("Error persisting new task to object store"), e);
    }

    // pushConfigFuture gates message processing. It completes normally at once when no push config
    // applies, or after the config is stored. It completes exceptionally on rejection or storage
    // failure, and then the thenAccept stage below never runs.
    if (pushEnabled && isPushConfigInRequest) {
      // Apply the push notification config before processing the message
      handlerContext.getSetPushNotificationConfigHandler().apply(rpcContext)
          .whenComplete((BiConsumer<EffectivePushNotificationConfig, Throwable>) (pushConfig, t) -> {
            if (t != null) {
              // Push notification config rejected, fail fast
              LOGGER.warn("Push notification config rejected for taskId: {}",
                          rpcContext.getRequestAttributes().getTaskId(), t);
              sendFailureHttpResponse(A2AErrorTypes.INVALID_PARAMS.getHttpStatusCode(), A2AErrorTypes.INVALID_PARAMS,
                                      "Push notification config rejected: " + t.getMessage(), rpcRequest.getId(),
                                      handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());
              pushConfigFuture.completeExceptionally(t);
            } else {
              // The SUBMITTED task and the push config are written together inside apply on the
              // task key, so both updates are made under that key's apply call.
              Task task = new Task.Builder()
                  .id(taskId)
                  .contextId(contextId)
                  .status(new TaskStatus(TaskState.SUBMITTED))
                  .build();
              try {
                String taskKey = TaskRepositoryItem.getTaskKey(taskId);
                handlerContext.getTaskRepository().apply(taskKey, () -> {
                  handlerContext.getTaskStoreService().updatePushNotificationConfig(taskId, pushConfig);
                  handlerContext.getTaskStoreService().updateTask(taskId, handlerContext.getA2aSerializer().getPayloadAsString(task));
                });

                // Return immediately with submitted status for async push notification processing
                sendSubmittedAcceptedResponse(rpcRequest.getId(),
                                              handlerContext.getResponseCallback(), taskId, contextId,
                                              handlerContext.getA2aSerializer());
                // Completing here, after the submitted reply, lets message processing start. Its
                // result then goes to the push callback instead of the HTTP response.
                pushConfigFuture.complete(null);
              } catch (ObjectStoreException e1) {
                LOGGER.error("Failed to store push notification config for taskId: {}",
                             rpcContext.getRequestAttributes().getTaskId(), e1);
                sendExceptionalHttpResponse(rpcRequest, e1,
                                            handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());
                pushConfigFuture.completeExceptionally(e1);
              }
            }
          });
    } else {
      pushConfigFuture.complete(null);
    }

    // Once push notification validated, process the message
    pushConfigFuture.thenAccept(ignored -> {
      // Add the complete message being received to the task history.
      updateTaskHistoryWithRequestMessage(handlerContext);

      // Process the message asynchronously - the response is sent once the response future completes
      handlerContext.getMessageHandler().accept(rpcContext);
      // The push config is read back from the store when the response arrives, not captured
      // earlier. The last config stored on the task is used.
      rpcContext.getResponseFuture().whenComplete((response, t) -> {
        EffectivePushNotificationConfig pushConfig = null;
        if (isPushConfigInRequest && pushEnabled) {
          pushConfig = getPushNotificationConfig(handlerContext, taskId);
        }
        // On normal completion, the body is built and then parsed again as a SendMessageResponse
        // so the result's ids can be checked before routing.
        if (t == null) {
          try {
            String responseBody = createResponseBody(handlerContext, response);
            SendMessageResponse messageResponse =
                handlerContext.getA2aSerializer().unmarshall(responseBody, new TypeReference<SendMessageResponse>() {});
            // Only a response whose ids match is stored or delivered as is. A mismatch is replaced
            // by a generic INTERNAL_ERROR sent on the same channel, push callback or HTTP.
            if (validateResponse(messageResponse, taskId, contextId)) {
              
              // History is written only for responses without an error, and only when history is
              // enabled.
              if (messageResponse.getError() == null && taskHistoryEnabled) {
                updateTaskHistoryWithResponseMessage(handlerContext, responseBody);
              }
              if (pushConfig != null) {
                handlerContext.getServerAgent().sendPushNotificationCallback(responseBody, pushConfig, taskId, true);
              } else {
                // For HTTP delivery, an error body gets the HTTP status mapped from its JSON-RPC
                // error code, replacing the Response's own status.
                int statusCode = response.getStatusCode();
                if (messageResponse.getError() != null) {
                  statusCode = A2AErrorTypes.fromRpcErrorCode(messageResponse.getError().getCode()).getHttpStatusCode();
                }
                sendHttpResponse(statusCode, responseBody, response.getHeaders(), handlerContext.getResponseCallback());
              }
            } else if (pushConfig != null) {
              String errorResponseBody = handlerContext.getA2aSerializer().getPayloadAsString(
                  new SendMessageResponse(rpcRequest.getId(),
                                          new JSONRPCError(A2AErrorTypes.INTERNAL_ERROR.getRpcCode(),
                                                           "Server error occured! Kindly check with the administrator.", null)));
              handlerContext.getServerAgent().sendPushNotificationCallback(errorResponseBody, pushConfig, taskId, true);
            } else {
              sendFailureHttpResponse(A2AErrorTypes.INTERNAL_ERROR.getHttpStatusCode(), A2AErrorTypes.INTERNAL_ERROR,
                                      "Server error occured! Kindly check with the administrator.", rpcRequest.getId(),
                                      handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());
            }
          } catch (Exception e) {
            // Any failure while building, parsing, checking or sending is reported on the channel
            // chosen for this request.
            if (pushConfig != null) {
              String errorResponseBody =
                  getExceptionalResponse(rpcRequest.getId(), e, handlerContext.getA2aSerializer());
              handlerContext.getServerAgent().sendPushNotificationCallback(errorResponseBody, pushConfig, taskId, true);
            } else {
              sendExceptionalHttpResponse(rpcRequest, e, handlerContext.getResponseCallback(),
                                          handlerContext.getA2aSerializer());
            }
          }
        } else {
          // An exceptional completion of the response future is reported over HTTP when there is
          // no push config, and through the push callback otherwise.
          if (pushConfig == null) {
            sendExceptionalHttpResponse(rpcRequest, t, handlerContext.getResponseCallback(),
                                        handlerContext.getA2aSerializer());
          } else {
            String responseBody = getExceptionalResponse(rpcRequest.getId(), t, handlerContext.getA2aSerializer());
            handlerContext.getServerAgent().sendPushNotificationCallback(responseBody, pushConfig, taskId, true);
          }
        }
      });
    });
  }

  /**
   * A Task result must match both ids. A Message result is checked only on the ids it carries, so
   * a message without them passes, and any other or null result passes. For example, a request
   * <t1, c1> with a Task result <t1, c2> returns false.
   */
  private boolean validateResponse(SendMessageResponse messageResponse, String taskId, String contextId) {
    EventKind result = messageResponse.getResult();
    if (result instanceof Task task) {
      if (!taskId.equals(task.getId()) || !contextId.equals(task.getContextId())) {
        LOGGER.error(
                     "Request and response task id or context id or both don't match.\nRequest <task, context> (expected): <{}, {}>\n Response <task, context> (actual): <{}, {}>",
                     taskId, contextId, task.getId(), task.getContextId());
        return false;
      }
    } else if (result instanceof Message message) {
      if (message.getTaskId() != null && !taskId.equals(message.getTaskId())) {
        LOGGER.error("Request and response task id does not match.\nRequest task id (expected): {}\n Response task id (actual): {}",
                     taskId, message.getTaskId());
        return false;
      }
      if (message.getContextId() != null && !contextId.equals(message.getContextId())) {
        LOGGER.error("Request and response context id does not match.\nRequest context id (expected): {}\n Response context id (actual): {}",
                     contextId, message.getContextId());
        return false;
      }
    }
    return true;
  }

  @Override
  public TaskIdentifiers getTaskIdentifiers(RequestHandlerContext context) {

    RpcRequestContext rpcContext = context.getRpcRequestContext();
    SendMessageRequest rpcRequest = (SendMessageRequest) rpcContext.getRequest();
    // The ids come from the message itself. A message without a task id skips the repository
    // checks in execute.
    return new TaskIdentifiers(rpcRequest.getParams().message().getTaskId(), rpcRequest.getParams().message().getContextId());
  }

  /**
   * Returns the last config in the stored item's list, or null when the item or its list is
   * missing. An object store failure is rethrown as MuleRuntimeException. The AtomicReference
   * carries the value out of the lambda passed to apply.
   */
  private EffectivePushNotificationConfig getPushNotificationConfig(RequestHandlerContext handlerContext, String taskId) {
    AtomicReference<EffectivePushNotificationConfig> pushConfig = new AtomicReference<>();
    try {
      String taskKey = TaskRepositoryItem.getTaskKey(taskId);
      handlerContext.getTaskRepository().apply(taskKey, () -> {
        TaskRepositoryItem item = handlerContext.getTaskRepository().<TaskRepositoryItem>get(taskKey).orElse(null);
        if (item != null && item.getPushNotificationConfigs() != null) {
          int totalPushConfigs = item.getPushNotificationConfigs().size();
          pushConfig.set(item.getPushNotificationConfigs().get(totalPushConfigs - 1));
        }
      });
    } catch (ObjectStoreException e) {
      LOGGER.error("Failed to retrieve push notification config for taskId from object store: {}", taskId, e);
      throw new MuleRuntimeException(createStaticMessage("Failed to retrieve push notification config for taskId " + taskId
          + " from object store"), e);
    }
    return pushConfig.get();
  }

  /**
   * Serializes the request message and appends it to the task's history. Failures are only logged,
   * so message processing still goes ahead.
   */
  private void updateTaskHistoryWithRequestMessage(RequestHandlerContext handlerContext) {
    A2ASerializer a2aSerializer = handlerContext.getA2aSerializer();
    try {
      MessageSendParams params =
          (MessageSendParams) handlerContext.getRpcRequestContext().getRequest().getParams();

      String requestMessage = a2aSerializer.getPayloadAsString(params.message());
      String taskId = handlerContext.getRpcRequestContext().getRequestAttributes().getTaskId();
      TaskStoreService taskStoreService = handlerContext.getTaskStoreService();
      taskStoreService.updateHistory(taskId, requestMessage);
    } catch (ObjectStoreException e) {
      LOGGER.error("Error updating task history with request message due to object store failure", e);
    } catch (Exception e) {
      LOGGER.error("Error updating task history with request message due to unexpected error", e);
    }
  }

  /**
   * For a Task result, stored and new artifacts are merged and the task's status message is
   * appended to history. For a Message result, the message is appended under its own task id.
   * Errors are only logged, so delivery of the response continues.
   */
  private void updateTaskHistoryWithResponseMessage(RequestHandlerContext handlerContext, String responseBody) {
    A2ASerializer a2aSerializer = handlerContext.getA2aSerializer();
    try {

      TaskStoreService taskStoreService = handlerContext.getTaskStoreService();
      SendMessageResponse event = a2aSerializer.unmarshall(responseBody, new TypeReference<SendMessageResponse>() {});

      if (event.getResult() instanceof Task task) {
        String taskKey = TaskRepositoryItem.getTaskKey(task.getId());
        handlerContext.getTaskRepository().apply(taskKey, () -> {
          TaskRepositoryItem item = handlerContext.getTaskRepository().<TaskRepositoryItem>get(taskKey).orElse(null);

          if (item == null) {
            // A task with no stored entry is left alone and nothing is written.
            return;
          }

          Task existingTask;
          try {
            existingTask = handlerContext.getA2aSerializer().unmarshall(item.getTask(), new TypeReference<Task>() {});
          } catch (Exception e) {
            // If the stored task cannot be parsed, an empty-artifact task built from the response
            // stands in, so only the response's artifacts are kept.
            existingTask = new Task.Builder()
                .id(task.getId())
                .contextId(task.getContextId())
                .status(task.getStatus())
                .artifacts(new ArrayList<>())
                .build();
          }

          // Stored artifacts come first, then the response's. For example, 2 stored plus 1 new
          // gives 3 in the saved task. Every other field comes from the response task.
          List<Artifact> artifacts = new ArrayList<>(existingTask.getArtifacts());
          artifacts.addAll(task.getArtifacts());
          Task newTaskWithArtifacts = new Task.Builder(task)
              .artifacts(artifacts)
              .build();

          String message = handlerContext.getA2aSerializer().getPayloadAsString(task.getStatus().message());

          taskStoreService.updateTask(task.getId(), handlerContext.getA2aSerializer().getPayloadAsString(newTaskWithArtifacts));
          taskStoreService.updateHistory(task.getId(), message);

        });

      } else if (event.getResult() instanceof Message message) {
        taskStoreService.updateHistory(message.getTaskId(), a2aSerializer.getPayloadAsString(message));
      }
    } catch (ObjectStoreException e) {
      LOGGER.error("Error updating task history with response message due to object store failure", e);
    } catch (Exception e) {
      LOGGER.error("Error updating task history with response message due to unexpected error", e);
    }
  }

  /**
   * An error in the Response is wrapped as is; otherwise the body is parsed as an EventKind. A
   * parse failure becomes an INTERNAL_ERROR whose message is the exception's, so parse problems
   * produce an error body instead of a throw.
   */
  @Override
  public String createResponseBody(RequestHandlerContext context, Response response) {
    // MUST return a task or message in the JSON RPC response result
    RpcRequestContext requestHandlerContext = context.getRpcRequestContext();
    Object jsonRpcRequestId = requestHandlerContext.getRequest().getId();
    SendMessageResponse messageResponse = null;
    try {
      if (response.getError() != null) {
        return context.getA2aSerializer().getPayloadAsString(new SendMessageResponse(jsonRpcRequestId, response.getError()));
      } else {
        EventKind eventKind = context.getA2aSerializer().unmarshall(response.getBody(), new TypeReference<EventKind>() {});
        messageResponse = new SendMessageResponse(jsonRpcRequestId, eventKind);
      }
    } catch (Exception e) {
      messageResponse = new SendMessageResponse(jsonRpcRequestId,
                                                new JSONRPCError(A2AErrorTypes.INTERNAL_ERROR.getRpcCode(), e.getMessage(), null));
    }
    return context.getA2aSerializer().getPayloadAsString(messageResponse);
  }
}
