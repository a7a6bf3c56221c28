/*
 * Serves tasks/resubscribe, which reattaches a client's SSE stream to a task that already has a
 * streaming context. validate sends a failure response and throws when the agent card lacks
 * streaming, or when the task is missing or has no streaming context. doExecute reads the task
 * item inside the repository's apply for the task key, opens an SSE connection, and registers a
 * close callback that drops the client from the registry. It then either starts a
 * CrossWorkerPoller, when SseUtils judges the task to belong to another worker, or replays the
 * task's buffered events to the new client. Replay failures go to SseUtils.handleClientFailure;
 * other failures produce an internal-error HTTP response.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.sse.CrossWorkerPoller;
import com.garletia.connectors.a2a.internal.server.agent.sse.TaskEvent;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;
import com.garletia.connectors.a2a.internal.server.agent.utils.SseUtils;

import io.a2a.spec.JSONRPCErrorResponse;
import io.a2a.spec.JSONRPCRequest;
import io.a2a.spec.SendStreamingMessageResponse;
import io.a2a.spec.StreamingEventKind;
import io.a2a.spec.TaskIdParams;
import io.a2a.spec.TaskResubscriptionRequest;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskResubscribeHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(TaskResubscribeHandler.class);

  /**
   * A task item without a streaming context is rejected by validate just like a missing task.
   */
  private static boolean hasStreamingContext(TaskRepositoryItem task) {
    return task.getStreamingContext().isPresent();
  }

  @Override
  protected TaskIdentifiers getTaskIdentifiers(RequestHandlerContext context) {
    RpcRequestContext rpcContext = context.getRpcRequestContext();
    TaskResubscriptionRequest rpcRequest = (TaskResubscriptionRequest) rpcContext.getRequest();
    // Resubscribe params carry the task id as id(), not taskId().
    return new TaskIdentifiers(rpcRequest.getParams().id());
  }

  @Override
  protected void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {
    // Validate streaming support
    if (!handlerContext.getAgentCard().capabilities().streaming()) {
      // The not-supported response has already been sent, and this exception only stops further
      // processing.
      ServerAgentUtils.sendStreamingNotSupportedResponse(handlerContext);
      throw new ModuleException("Streaming is not supported by this agent", A2AErrorTypes.INTERNAL_ERROR);
    }
    // Check if task exists and has active streaming session
    if (taskItem == null || !hasStreamingContext(taskItem)) {
      // The request is read only to echo its JSON-RPC id in the failure response.
      JSONRPCRequest rpcRequest = handlerContext.getRpcRequestContext().getRequest();
      // The id is taken from the request rather than from taskItem, so the message still names the
      // requested task when taskItem is null.
      String taskId = getTaskIdentifiers(handlerContext).getTaskId();
      ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.TASK_NOT_FOUND.getHttpStatusCode(),
                                               A2AErrorTypes.TASK_NOT_FOUND,
                                               "Task not found: " + taskId,
                                               rpcRequest.getId(),
                                               handlerContext.getResponseCallback(),
                                               handlerContext.getA2aSerializer());
      // As with the streaming check, the failure response has already been sent, and the exception
      // only ends processing.
      throw new ModuleException("Task not found or has no active streaming session", A2AErrorTypes.TASK_NOT_FOUND);
    }
  }

  @Override
  public void doExecute(RequestHandlerContext handlerContext) {
    JSONRPCRequest rpcRequest = handlerContext.getRpcRequestContext().getRequest();
    TaskResubscriptionRequest request = (TaskResubscriptionRequest) rpcRequest;
    try {
      String taskId = request.getParams().id();

      // Get task from repository
      final TaskRepository taskRepository = handlerContext.getTaskRepository();
      // Repository keys are derived from the task id, so the apply and get below must use this key
      // and not the raw id.
      String taskKey = TaskRepositoryItem.getTaskKey(taskId);

      // A lambda cannot assign a local variable, so the item read inside apply is passed out
      // through this reference.
      AtomicReference<TaskRepositoryItem> existingTaskItemRef = new AtomicReference<>();

      // The read runs inside the repository's apply for this key. The result is null when nothing
      // is stored, and that null reaches isCrossWorkerScenario.
      taskRepository.apply(taskKey, () -> {
        TaskRepositoryItem taskItem = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
        existingTaskItemRef.set(taskItem);
      });

      // This item is read fresh here rather than reusing the one validate checked.
      final TaskRepositoryItem existingTask = existingTaskItemRef.get();

      // Create SSE connection immediately
      SseClient sseClient = SseUtils.createSseConnection(handlerContext, taskId);

      // Register cleanup callback for when client disconnects
      sseClient.onClose(throwable -> {
        // Cleanup errors are caught and only logged, so a failing registry removal does not escape
        // the close callback.
        try {
          // Clean up SSE client registration
          handlerContext.getSseClientRegistry().removeClient(taskId, sseClient);
        } catch (Exception e) {
          LOGGER.warn("Failed to cleanup disconnected SSE client for taskId: {}", taskId, e);
        }
      });

      // Check if this is a cross-worker scenario
      String currentWorkerId = SseUtils.getCurrentWorkerId(handlerContext.getMuleContext());
      // The stored task item and this worker's id decide between polling and local replay;
      // SseUtils holds the rule.
      boolean isCrossWorker = SseUtils.isCrossWorkerScenario(existingTask, currentWorkerId);

      if (isCrossWorker) {
        LOGGER.debug("Cross-worker resubscribe detected for taskId: {}, starting client-specific poller", taskId);

        // Start cross-worker poller for events
        CrossWorkerPoller poller = new CrossWorkerPoller(taskId, sseClient, taskRepository, handlerContext.getA2aSerializer(),
                                                         handlerContext.getSseClientRegistry(), handlerContext.getPollerScheduler());
        // The poller gets the SSE client, repository, serializer, client registry and the
        // context's poller scheduler, and starts delivering events to this client.
        poller.start();

      } else {
        // Both catch branches below call the same failure handling; the ObjectStoreException
        // branch exists only for its own log message.
        try {
          // Get buffered events from task repository
          List<TaskEvent> bufferedEvents = SseUtils.getBufferedEvents(taskRepository, taskId);
          SseUtils.replayBufferedEventsToClient(bufferedEvents, taskId, sseClient, taskRepository,
                                                handlerContext.getA2aSerializer(), handlerContext.getSseClientRegistry());
        } catch (ObjectStoreException e) {
          LOGGER.error("Object Store failure while retrieving buffered events for taskId: {}", taskId, e);
          SseUtils.handleClientFailure(taskId, sseClient, taskRepository, handlerContext.getA2aSerializer(),
                                       handlerContext.getSseClientRegistry());
        } catch (Exception e) {
          LOGGER.error("Failed to retrieve or replay buffered events for taskId: {}", taskId, e);
          SseUtils.handleClientFailure(taskId, sseClient, taskRepository, handlerContext.getA2aSerializer(),
                                       handlerContext.getSseClientRegistry());
        }
      }

    } catch (Exception e) {
      // Any failure outside the replay block, including opening the SSE connection, ends up here.
      // The error message carries the exception text and the original request id.
      LOGGER.error("Error processing tasks/resubscribe request", e);
      ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.INTERNAL_ERROR.getHttpStatusCode(),
                                               A2AErrorTypes.INTERNAL_ERROR,
                                               "Failed to process resubscribe request: " + e.getMessage(),
                                               rpcRequest.getId(),
                                               handlerContext.getResponseCallback(),
                                               handlerContext.getA2aSerializer());
    }
  }

  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    JSONRPCRequest rpcRequest = context.getRpcRequestContext().getRequest();
    // If JSON-RPC error, build an error response
    if (response.getError() != null) {
      // Errors are wrapped in a generic JSON-RPC error response, echoing the request id.
      return context.getA2aSerializer().getPayloadAsString(new JSONRPCErrorResponse(rpcRequest.getId(), response.getError()));
    }

    // Without an error, the body is a streaming response with no event; the cast selects the
    // StreamingEventKind constructor for the null argument.
    return context.getA2aSerializer().getPayloadAsString(new SendStreamingMessageResponse(rpcRequest.getId(), (StreamingEventKind) null));
  }

}
