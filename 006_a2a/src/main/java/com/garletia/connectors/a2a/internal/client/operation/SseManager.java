package com.garletia.connectors.a2a.internal.client.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;
import com.garletia.connectors.a2a.internal.client.model.SseConnectionResult;
import com.garletia.connectors.a2a.internal.client.model.SseSessionResult;
import com.garletia.connectors.a2a.internal.client.route.TaskArtifactUpdateRoute;
import com.garletia.connectors.a2a.internal.client.route.TaskStatusUpdateRoute;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.util.A2AUtils;

import io.a2a.spec.SendStreamingMessageResponse;
import io.a2a.spec.StreamingEventKind;
import io.a2a.spec.Task;
import io.a2a.spec.TaskArtifactUpdateEvent;
import io.a2a.spec.TaskStatusUpdateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.route.Route;
import org.mule.runtime.http.api.sse.client.SseListener;
import org.mule.runtime.http.api.sse.client.SseSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the complete lifecycle of Server-Sent Events (SSE) streaming for A2A client operations.
 * Handles all complex async logic including SSE listening, event processing, route execution, and completion coordination.
 */
public class SseManager {

  /**
   * Shared logger, also used by SseSessionTracker through the enclosing class.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(SseManager.class);

  private final A2ASerializer a2ASerializer;
  /**
   * Set in startSseSession and read by listener lambdas, so each manager instance supports only
   * one session.
   */
  private SseSessionTracker sessionTracker;

  public SseManager(A2ASerializer a2ASerializer) {
    this.a2ASerializer = a2ASerializer;
  }

  /**
   * Tracks the state of an SSE session:
   * - Collecting received events
   * - Waiting for pending route executions
   * - Completing the session future only once
   * - Returning result with final event flag
   */
  private static class SseSessionTracker {


    private final ResponseAttributes originalAttributes;
    private final List<StreamingEventKind> allEvents = new ArrayList<>();
    private final CompletableFuture<SseSessionResult> sessionFuture;
    /**
     * A concurrent set lets route futures be added from listener threads, even though every access
     * also takes the tracker lock.
     */
    private final Set<CompletableFuture<Void>> pendingRoutes = ConcurrentHashMap.newKeySet();
    /**
     * Read and written only under the tracker lock.
     */
    private boolean finalEventFound = false;
    private boolean sessionCompleted = false;

    public SseSessionTracker(ResponseAttributes originalAttributes, CompletableFuture<SseSessionResult> sessionFuture) {
      this.sessionFuture = sessionFuture;
      this.originalAttributes = originalAttributes;
    }

    /**
     * Events that arrive after finalization are dropped, so the result list stays fixed once
     * sessionFuture is completed.
     */
    public void addEvent(StreamingEventKind eventData) {
      synchronized (this) {
        if (sessionCompleted) {
          LOGGER.debug("Session already completed, ignoring additional event");
          return;
        }
        allEvents.add(eventData);
      }
    }

    /**
     * Does not finish the session by itself; the caller must call completeSession afterwards.
     */
    public void setFinalEventFound() {
      synchronized (this) {
        finalEventFound = true;
      }
    }

    /**
     * A route registered after completeSession has taken its snapshot is not waited for, so its
     * event is dropped by addEvent.
     */
    public void registerPendingRoute(CompletableFuture<Void> routeFuture) {
      synchronized (this) {
        pendingRoutes.add(routeFuture);
      }
    }

    /**
     * Can be called both on a final event and on connection close; only the first call to reach
     * finalizeSession produces a result.
     */
    public void completeSession() {
      CompletableFuture<Void> allRoutes;
      synchronized (this) {
        if (sessionCompleted) {
          LOGGER.debug("Session already completed, ignoring duplicate completion");
          return;
        }
        // Snapshot of the routes pending right now; allOf also completes when any of them fails,
        // and the error is ignored.
        allRoutes = pendingRoutes.isEmpty() ? CompletableFuture.completedFuture(null)
            : CompletableFuture.allOf(pendingRoutes.toArray(new CompletableFuture[0]));
      }

      // finalizeSession runs outside the lock, on whichever thread completes the last route.
      allRoutes.whenComplete((result, error) -> finalizeSession());
    }

    /**
     * Checked a second time because two completeSession calls can both pass their first check
     * before either one finalizes.
     */
    private void finalizeSession() {
      SseSessionResult result;
      synchronized (this) {
        if (sessionCompleted) {
          LOGGER.debug("Session already completed, ignoring duplicate completion");
          return;
        }
        sessionCompleted = true;
        // The live list is handed over; later addEvent calls see sessionCompleted and stop
        // changing it.
        result = new SseSessionResult(allEvents, originalAttributes, finalEventFound);
      }
      // Completed outside the lock so that dependent stages cannot run while the tracker monitor
      // is held.
      sessionFuture.complete(result);
    }

  }

  /**
   * Starts the SSE session and registers event handlers.
   * 
   * Registers handlers for:
   * - Message events: Process incoming SSE events
   * - Connection close: Complete session when SSE stream closes
   * 
   * @param sseConnectionResult The SSE connection result containing the SSE source
   * @param onTaskStatusUpdate Route for handling TaskStatusUpdateEvent chains
   * @param onTaskArtifactUpdate Route for handling TaskArtifactUpdateEvent chains
   * @return CompletableFuture that completes when the SSE session finishes
   */
  public CompletableFuture<SseSessionResult> startSseSession(SseConnectionResult sseConnectionResult,
                                                             TaskStatusUpdateRoute onTaskStatusUpdate,
                                                             TaskArtifactUpdateRoute onTaskArtifactUpdate) {
    // Always returned, even if setup fails, so the caller gets exactly one outcome.
    CompletableFuture<SseSessionResult> sessionFuture = new CompletableFuture<>();

    try {
      SseSource sseSource = sseConnectionResult.sseSource();
      ResponseAttributes responseAttributes = sseConnectionResult.responseAttributes();

      // Initialize session tracker with response attributes
      sessionTracker = new SseSessionTracker(responseAttributes, sessionFuture);
      // The listener is registered before the failure handler, so the tracker exists before either
      // of them can fire.
      sseSource.register(onMessageEvent(onTaskStatusUpdate, onTaskArtifactUpdate, responseAttributes));

      // Closing the stream, whether normal or failed, ends the session successfully with whatever
      // was collected, after pending routes finish.
      sseSource.doOnConnectionFailure(context -> {
        LOGGER.debug("SSE connection closed, completing session");
        sessionTracker.completeSession();
      });

    } catch (Exception e) {
      // Only a failure during setup fails the session; failures while events are being processed
      // never do.
      LOGGER.error("Failed to set up SSE event handling", e);
      sessionFuture.completeExceptionally(new ModuleException("Failed to set up SSE event handling",
                                                              A2AErrorTypes.INTERNAL_ERROR, e));
    }

    return sessionFuture;
  }

  /**
   * Creates the SSE listener that uses onTaskStatusUpdate and onTaskArtifactUpdate to:
   * 
   * - Parse incoming SSE events
   * - Route events to appropriate handlers
   * - Track events and route completion
   * - Handle event processing errors
   * 
   * @param onTaskStatusUpdate Route for task status update events
   * @param onTaskArtifactUpdate Route for task artifact update events
   * @param responseAttributes The response attributes passed to the routes
   * @return SseListener that handles SSE events
   */
  private SseListener onMessageEvent(TaskStatusUpdateRoute onTaskStatusUpdate,
                                     TaskArtifactUpdateRoute onTaskArtifactUpdate,
                                     ResponseAttributes responseAttributes) {
    // Called once per SSE event; any exception is caught inside, so one bad event never stops the
    // stream.
    return event -> {
      String eventName = event.getName();
      String eventData = event.getData();

      try {
        LOGGER.debug("Received SSE event: name={}", eventName);

        // Blank data, for example a keep-alive, is skipped without being recorded or counted
        // toward completion.
        if (eventData == null || eventData.trim().isEmpty()) {
          LOGGER.warn("Received empty SSE event data for event: {}", eventName);
          return;
        }

        // Parse as SendStreamingMessageResponse (SSE events follow streaming JSON-RPC format)
        SendStreamingMessageResponse response =
            a2ASerializer.unmarshall(eventData, new TypeReference<SendStreamingMessageResponse>() {});
        // A JSON-RPC error response has no result; the instanceof checks then fall
        // through to the catch block or the unknown-type branch.
        StreamingEventKind unwrappedEventData = response.getResult();

        // Determine which route to execute and get task ID
        Route routeToExecute = null;
        // The task ID is only used for log messages.
        String taskId = null;

        // If the matching optional route was not configured, it is null and the event is recorded
        // straight away, like a Task.
        if (unwrappedEventData instanceof TaskStatusUpdateEvent) {
          TaskStatusUpdateEvent statusEvent = (TaskStatusUpdateEvent) unwrappedEventData;
          routeToExecute = onTaskStatusUpdate;
          taskId = statusEvent.getTaskId();
        } else if (unwrappedEventData instanceof TaskArtifactUpdateEvent) {
          TaskArtifactUpdateEvent artifactEvent = (TaskArtifactUpdateEvent) unwrappedEventData;
          routeToExecute = onTaskArtifactUpdate;
          taskId = artifactEvent.getTaskId();
        } else if (unwrappedEventData instanceof Task) {
          // Handle initial Task in SSE stream - just continue
          Task task = (Task) unwrappedEventData;
          // Just track the event without executing routes
          routeToExecute = null;
          taskId = task.getId();
        } else {
          // Unknown kinds are neither recorded nor checked as a final event.
          LOGGER.warn("Unknown event type: {} - expected TaskStatusUpdateEvent, TaskArtifactUpdateEvent, or Task",
                      unwrappedEventData.getClass().getSimpleName());
          return;
        }

        // The route receives the raw event JSON, not the unwrapped object.
        if (routeToExecute != null) {
          // Execute the appropriate route and wait for completion
          CompletableFuture<Void> routeFuture =
              executeRoute(routeToExecute, eventData, responseAttributes, taskId, eventName);
          // Add event to tracker after route processing completes, whether it succeeded or failed
          CompletableFuture<Void> trackedFuture = routeFuture.whenComplete((result, error) -> {
            // Runs even if the route failed, so a final status event still completes the session.
            addEventAndCheckCompletion(unwrappedEventData);
          });
          // The stage that records the event is registered, so a completeSession racing with this
          // event waits until the event has been added.
          sessionTracker.registerPendingRoute(trackedFuture);
        } else {
          // No route to execute (e.g., initial Task), just track the event immediately
          addEventAndCheckCompletion(unwrappedEventData);
        }

      } catch (Exception e) {
        // The failure is logged only; the session keeps waiting for a final event or for the
        // connection to close.
        LOGGER.error("Error processing SSE event {}, skipping event and continuing stream", eventName, e);
        // Don't fail the entire stream for one malformed event
        // Previous successfully processed events remain in tracker
      }
    };
  }

  // Helper method to add event to tracker and check completion conditions
  private void addEventAndCheckCompletion(StreamingEventKind eventData) {
    // Add event to session tracker before checking completion conditions
    sessionTracker.addEvent(eventData);

    // Check if stream should be completed based on event type
    if (A2AUtils.isFinalEvent(eventData)) {
      // The flag is set before completeSession takes its snapshot, so the result reports it.
      sessionTracker.setFinalEventFound();
      sessionTracker.completeSession();
    }
  }

  /**
   * Executes a route for a specific event and returns a CompletableFuture for coordination.
   * 
   * Features:
   * - Async route execution
   * - Error handling and logging
   * - Future-based completion signaling
   * 
   * @param route The route to execute (either TaskStatusUpdateRoute or TaskArtifactUpdateRoute)
   * @param eventJsonData The JSON event data as string
   * @param responseAttributes The response attributes for route execution
   * @param taskId The task ID for logging purposes
   * @param eventType The event type for logging purposes
   * @return CompletableFuture that completes when route execution finishes
   */
  private CompletableFuture<Void> executeRoute(Route route, String eventJsonData,
                                               ResponseAttributes responseAttributes, String taskId, String eventType) {

    // Completed only by the chain callbacks or by a failure during setup; if the chain never calls
    // back, the session never finalizes.
    CompletableFuture<Void> routeCompletion = new CompletableFuture<>();

    try {


      // Wrap the event data and attributes as the chain input
      Result<String, ResponseAttributes> result =
          Result.<String, ResponseAttributes>builder().output(eventJsonData).attributes(responseAttributes).build();

      // Process the event through the route's chain and signal completion from its callbacks
      route.getChain().process(result,
                               processedResult -> {
                                 // The processed result is ignored; only the fact that the chain
                                 // completed matters.
                                 LOGGER.debug("{} route executed successfully for taskId: {}", eventType, taskId);
                                 routeCompletion.complete(null);
                               },
                               (error, previous) -> {
                                 // Passing the exception as the last argument makes SLF4J log the
                                 // stack trace as well as the message.
                                 LOGGER.error("{} route execution failed for taskId: {} - {}", eventType, taskId,
                                              error.getMessage(), error);
                                 routeCompletion.completeExceptionally(error);
                               });
    } catch (Exception e) {
      // A synchronous failure is turned into a failed future so the caller's whenComplete handling
      // works the same way for both kinds of failure.
      LOGGER.error("{} route execution setup failed for taskId: {} - {}", eventType, taskId, e.getMessage(), e);
      routeCompletion.completeExceptionally(e);
    }

    return routeCompletion;
  }


}
