/*
 * Wraps A2A streaming events into JSON `SendStreamingMessageResponse` strings that carry the
 * request id stored in the task's streaming context, then delivers them to SSE clients.
 * `broadcastEvent` builds the message through `createStreamingResponse`, buffers every event type
 * except "task" in the task's repository item, and sends it to all clients registered for the task
 * in parallel. A resubscribing client is opened with `createSseConnection` and fed the result of
 * `getBufferedEvents` through `replayBufferedEventsToClient`, which sends the current task first.
 * Each repository access here goes through `taskRepository.apply` with the task key. Send failures
 * lead to `handleClientFailure`, which sends that client a FAILED status update and closes only
 * its connection.
 */
package com.garletia.connectors.a2a.internal.server.agent.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.repository.StreamingContext;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.sse.SseClientRegistry;
import com.garletia.connectors.a2a.internal.server.agent.sse.TaskEvent;
import com.garletia.connectors.a2a.internal.util.A2AUtils;

import io.a2a.spec.SendStreamingMessageResponse;
import io.a2a.spec.StreamingEventKind;
import io.a2a.spec.Task;
import io.a2a.spec.TaskState;
import io.a2a.spec.TaskStatus;
import io.a2a.spec.TaskStatusUpdateEvent;
import io.a2a.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.mule.runtime.http.api.sse.server.SseClientConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static helpers; the logger is its only state.
 */
public class SseUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(SseUtils.class);

    /**
     * Creates a streaming response message
     *
     * @param taskId         The task ID
     * @param streamingEvent The event to send
     * @param taskRepository The task repository
     * @return The JSON response string
     */
    public static String createStreamingResponse(
        String taskId,
        StreamingEventKind streamingEvent,
        TaskRepository taskRepository) {

        // The lambda cannot assign a local variable, so the request id found inside apply is
        // carried out through this reference.
        final AtomicReference<Object> requestId = new AtomicReference<>();
        try {
            String taskKey = TaskRepositoryItem.getTaskKey(taskId);
            taskRepository.apply(taskKey, () -> {
                TaskRepositoryItem item = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
                // The item must exist and hold a streaming context with a non-null request id;
                // otherwise a ModuleException is raised inside the apply callback.
                if (item != null && item.getStreamingContext().isPresent() && null != item.getStreamingContext().get().getRequestId()) {
                    requestId.set(item.getStreamingContext().get().getRequestId());
                } else {
                    throw new ModuleException("No streaming context found for task: " + taskId, A2AErrorTypes.INTERNAL_ERROR);
                }
            });
            SendStreamingMessageResponse response = new SendStreamingMessageResponse(requestId.get(), streamingEvent);
            return Utils.OBJECT_MAPPER.writeValueAsString(response);
        } catch (ModuleException e) {
            throw e;
        } catch (Exception e) {
            LOGGER.error("Failed to create streaming response for taskId: {}", taskId, e);
            throw new ModuleException("Failed to create streaming response", A2AErrorTypes.INTERNAL_ERROR, e);
        }
    }

    /**
     * Returns an empty list when the task has no item or the item has no streaming context;
     * otherwise it returns whatever the context holds as buffered events.
     */
    public static List<TaskEvent> getBufferedEvents(TaskRepository taskRepository, String taskId) throws ObjectStoreException {
        String taskKey = TaskRepositoryItem.getTaskKey(taskId);
        final AtomicReference<TaskRepositoryItem> existingTaskItemRef = new AtomicReference<>();
        taskRepository.apply(taskKey, () -> {
            TaskRepositoryItem taskItem = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
            existingTaskItemRef.set(taskItem);
        });
        TaskRepositoryItem item = existingTaskItemRef.get();
        if (item == null) {
            return Collections.emptyList();
        }
        StreamingContext context = item.getStreamingContext().orElse(null);
        return context != null ? context.getBufferedEvents() : Collections.emptyList();
    }


    /**
     * Creates SSE connection and registers it
     */
    public static SseClient createSseConnection(RequestHandlerContext context, String taskId) {
        try {
            // The client id is the task id, and the client is registered under the same task id,
            // so later broadcasts for that task reach it.
            SseClientConfig config = SseClientConfig.builder()
                .withClientId(taskId)
                .build();
            // This turns the pending HTTP response into an SSE stream; any failure here or in
            // registration surfaces as an INTERNAL_ERROR ModuleException.
            SseClient sseClient = context.getResponseCallback().startSseResponse(config);
            context.getSseClientRegistry().register(taskId, sseClient);
            return sseClient;
        } catch (Exception e) {
            LOGGER.error("Failed to create SSE connection for taskId: {}", taskId, e);
            throw new ModuleException("Failed to create SSE connection", A2AErrorTypes.INTERNAL_ERROR, e);
        }
    }

    /**
     * Replays buffered events to a specific client
     */
    public static void replayBufferedEventsToClient(List<TaskEvent> bufferedEvents,
                                                    String taskId,
                                                    SseClient sseClient,
                                                    TaskRepository taskRepository,
                                                    A2ASerializer a2ASerializer,
                                                    SseClientRegistry sseClientRegistry) {
        try {
            // First, send the current task before the buffered events
            String taskKey = TaskRepositoryItem.getTaskKey(taskId);
            // `createStreamingResponse` is called from inside this apply callback, so a task
            // without a request id makes this step fail.
            taskRepository.apply(taskKey, () -> {
                TaskRepositoryItem item = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
                // With no item or no stored task, nothing is sent here, but the buffered replay
                // below still runs.
                if (item == null || item.getTask() == null) {
                    return;
                }
                Task task = a2ASerializer.unmarshall(item.getTask(), new TypeReference<>() {
                });
                String wrappedMessage = createStreamingResponse(taskId, task, taskRepository);
                sseClient.sendEvent("task", wrappedMessage);
            });
        } catch (Exception e) {
            // Any failure while sending the current task, including a missing request id, marks
            // the client failed and skips the replay entirely.
            handleClientFailure(taskId, sseClient, taskRepository, a2ASerializer, sseClientRegistry);
            return;
        }

        if (bufferedEvents.isEmpty()) {
            LOGGER.debug("No buffered events to replay for taskId: {}", taskId);
            return;
        }

        // The loop works on a copy, so changes to the caller's list while events are being sent do
        // not affect the iteration.
        List<TaskEvent> eventsToProcess = new ArrayList<>(bufferedEvents);

        for (TaskEvent event : eventsToProcess) {
            try {
                String eventData = event.getEventData();
                String eventType = event.getEventType();
                sseClient.sendEvent(eventType, eventData);
                LOGGER.debug("Successfully sent buffered event {} (type: {}) to specific client for taskId: {}",
                        event.getEventId(), eventType, taskId);

                // Buffered data is the already wrapped JSON, so it is unmarshalled back only to
                // reach the inner event and test whether it is final.
                SendStreamingMessageResponse response =
                        a2ASerializer.unmarshall(eventData, new TypeReference<>() {
                        });
                final StreamingEventKind unwrappedEventData = response.getResult();

                if (!A2AUtils.isFinalEvent(unwrappedEventData)) {
                    continue;
                }

                // On the first final event, only this client's connection is closed and the replay
                // stops; any later buffered events are not sent.
                sseClientRegistry.closeSingleConnection(taskId, sseClient);
                return;
            } catch (Exception e) {
                // Any failure on a single event ends the replay for this client after failure
                // handling.
                handleClientFailure(taskId, sseClient, taskRepository, a2ASerializer, sseClientRegistry);
                return;
            }
        }
    }

    /**
     * Broadcasts an event to all connected SSE clients for a specific task
     */
    public static void broadcastEvent(String taskId,
                                      String eventType,
                                      StreamingEventKind streamingEvent,
                                      TaskRepository taskRepository,
                                      A2ASerializer a2ASerializer,
                                      SseClientRegistry sseClientRegistry
    ) throws ModuleException {
        // If the task has no request id, this throws before anything is buffered or sent.
        String wrappedMessage = createStreamingResponse(taskId, streamingEvent, taskRepository);

        // "task" events are not buffered.
        if (!"task".equals(eventType)) {
            // A buffering failure throws here, so no client receives the event.
            bufferEvent(taskId, eventType, wrappedMessage, taskRepository);
        }

        Set<SseClient> clients = sseClientRegistry.getClients(taskId);
        List<CompletableFuture<Void>> futures = new ArrayList<>();
        for (SseClient client : clients) {
            // Each send runs on the common fork-join pool; a failure is handled per client and
            // does not stop delivery to the others.
            futures.add(CompletableFuture.runAsync(() -> {
                try {
                    client.sendEvent(eventType, wrappedMessage);
                    LOGGER.debug("Successfully sent {} event to client for taskId: {}", eventType, taskId);
                } catch (Exception e) {
                    handleClientFailure(taskId, client, taskRepository, a2ASerializer, sseClientRegistry);
                }
            }));
        }
        // Waits for every send attempt, so a final event reaches all clients before their
        // connections are closed below.
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).join();

        if (A2AUtils.isFinalEvent(streamingEvent)) {
            LOGGER.debug("Closing ALL SSE connections for taskId: {}", taskId);
            sseClientRegistry.closeAllConnections(taskId);
        }
    }

    /**
     * Buffers an event for later replay to resubscribing clients
     */
    private static void bufferEvent(String taskId, String eventType, String message, TaskRepository taskRepository) throws ModuleException {
        try {
            // The `TaskEvent` is built outside apply; only the read-modify-write of the item runs
            // inside it.
            TaskEvent event = new TaskEvent(eventType, message);
            String taskKey = TaskRepositoryItem.getTaskKey(taskId);
            taskRepository.apply(taskKey, () -> {
                TaskRepositoryItem item = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
                if (item == null) {
                    // Any exception reaching the catch below, including this one, is rethrown as
                    // an INTERNAL_ERROR ModuleException with the original exception as its cause.
                    throw new ModuleException("No task found for taskId: " + taskId, A2AErrorTypes.TASK_NOT_FOUND);
                }
                // When the item has no streaming context, a new one is created so the first
                // buffered event can be stored.
                StreamingContext context = item.getStreamingContext().orElse(new StreamingContext());
                context.addBufferedEvent(event);
                item.setStreamingContext(context);
                // The modified item is written back with upsert; changing the context in memory
                // alone is not relied on to persist it.
                taskRepository.upsert(taskKey, item);
            });
        } catch (Exception e) {
            LOGGER.error("Failed to buffer {} event for taskId: {} - {}", eventType, taskId, e);
            throw new ModuleException("Failed to buffer event for resubscribe functionality", A2AErrorTypes.INTERNAL_ERROR, e);
        }

    }

    /**
     * Handles client connection failures
     */
    public static void handleClientFailure(
            String taskId,
            SseClient sseClient,
            TaskRepository taskRepository,
            A2ASerializer a2ASerializer,
            SseClientRegistry sseClientRegistry) {

        // This guard keeps a client that is already unregistered from being sent a second failure
        // event or closed again, for example when the replay and a broadcast both fail on it.
        if (!sseClientRegistry.isClientRegistered(taskId, sseClient)) {
            // Client is not registered anymore, nothing to do.
            return;
        }
        // The context id is optional; if the lookup fails, the failure is logged at debug and the
        // event goes out with a null context id.
        final AtomicReference<String> contextId = new AtomicReference<>();
        try {
            String taskKey = TaskRepositoryItem.getTaskKey(taskId);
            taskRepository.apply(taskKey, () -> {
                TaskRepositoryItem item = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
                if (item != null && item.getContextId() != null) {
                    contextId.set(item.getContextId());
                }
            });
        } catch (Exception e) {
            LOGGER.debug("Failed to retrieve contextId from TaskRepositoryItem for taskId: {}", taskId, e);
        }

        try {
            // The client is told its stream ended with a final FAILED status-update event.
            TaskStatus failedStatus = new TaskStatus(TaskState.FAILED);
            TaskStatusUpdateEvent failedEvent = new TaskStatusUpdateEvent.Builder()
                .taskId(taskId)
                .status(failedStatus)
                .contextId(contextId.get())
                .isFinal(true)
                .metadata(null)
                .build();


            // This still needs the task's request id; if it or the send fails, the error is logged
            // and the connection is closed anyway.
            String wrappedMessage = createStreamingResponse(taskId, failedEvent, taskRepository);
            sseClient.sendEvent("status-update", wrappedMessage);
        } catch (Exception errorEventException) {
            LOGGER.error("Failed to send failure event to client for taskId: {}", taskId, errorEventException);
        }

        // Only this client's connection is closed; other clients on the same task stay connected.
        sseClientRegistry.closeSingleConnection(taskId, sseClient);
    }

    /**
     * The worker id is the Mule context id.
     */
    public static String getCurrentWorkerId(MuleContext muleContext) {
        return muleContext.getId();
    }

    /**
     * Detects if this is a cross-worker scenario
     */
    public static boolean isCrossWorkerScenario(TaskRepositoryItem item, String currentWorkerId) {
        // Yields true when the stored worker id differs from the current one, and also when no
        // streaming context or worker id is stored, since equals(null) is false. For example,
        // stored "w1" with current "w2" gives true. `currentWorkerId` must not be null.
        String originalWorkerId = item.getStreamingContext()
                .map(StreamingContext::getWorkerInstanceId)
                .orElse(null);

        return !currentWorkerId.equals(originalWorkerId);
    }
}
