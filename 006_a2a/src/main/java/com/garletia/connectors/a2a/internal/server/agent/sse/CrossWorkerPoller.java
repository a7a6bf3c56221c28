package com.garletia.connectors.a2a.internal.server.agent.sse;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.utils.SseUtils;
import com.garletia.connectors.a2a.internal.util.A2AUtils;

import io.a2a.spec.SendStreamingMessageResponse;
import io.a2a.spec.StreamingEventKind;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Polls the Task Repository for new events and delivers them to the local SSE client.
 * 
 * This poller:
 * - Replays all existing events from the beginning on first poll
 * - Continuously polls for new events added to the Task Repository
 * - Only delivers NEW events (avoids duplicates using lastProcessedIndex)
 * - Stops when a final event is detected
 */
public class CrossWorkerPoller {

  private static final Logger LOGGER = LoggerFactory.getLogger(CrossWorkerPoller.class);

  private final String taskId;
  private final SseClient client;
  private final TaskRepository repository;
  private final A2ASerializer a2ASerializer;
  private final SseClientRegistry sseClientRegistry;
  private final Scheduler scheduler;
  /**
   * -1 means nothing has been delivered yet, so the first index checked is 0.
   */
  private int lastProcessedIndex = -1; // Index of last event we processed
  private boolean hasReplayed = false; // Track if we've replayed all events

  public CrossWorkerPoller(String taskId, SseClient client, TaskRepository repository, A2ASerializer a2ASerializer,
                           SseClientRegistry sseClientRegistry, Scheduler scheduler) {
    this.taskId = taskId;
    this.client = client;
    this.repository = repository;
    this.a2ASerializer = a2ASerializer;
    this.sseClientRegistry = sseClientRegistry;
    this.scheduler = scheduler;
  }

  /**
   * Start polling. The poller will:
   * 1. Replay all existing events from the beginning
   * 2. Continue polling for new events
   * 3. Stop when a final event is detected or client disconnects
   */
  public void start() {
    LOGGER.debug("Starting the cross-worker poller for taskId: {}", taskId);
    scheduleNext();
  }

  /**
   * Schedule the next poll cycle using Mule SDK Scheduler.
   * Only schedules if the client is still registered.
   */
  private void scheduleNext() {
    // The poll chain ends here once the client is no longer registered for this task.
    if (sseClientRegistry.isClientRegistered(taskId, client)) {
      // This is a one-shot schedule, and each run schedules the next. Runs of this poller never
      // overlap, and the 10 s delay counts from the end of the previous run.
      scheduler.schedule(this::pollAndReschedule, SseConstants.POLLER_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }
  }

  /**
   * Polls for new events and reschedules the next poll cycle.
   * On first poll, replays all existing events. Subsequently, only delivers new events.
   * 
   * Any exception during polling will cause the client to be disconnected gracefully.
   */
  private void pollAndReschedule() {
    try {
      // Check if client is still registered before polling
      if (!sseClientRegistry.isClientRegistered(taskId, client)) {
        LOGGER.debug("Client disconnected, stopping poller for taskId: {}", taskId);
        return;
      }

      // On first poll, replay all existing events
      if (!hasReplayed) {
        replayAllEvents();
        // This is set only after the replay returns. A failed replay goes to the catch blocks,
        // fails the client and is not rescheduled.
        hasReplayed = true;
      } else {
        // On subsequent polls, only deliver new events
        pollForNewEvents();
      }

      scheduleNext(); // Continue polling if no final event

    } catch (ObjectStoreException e) {
      LOGGER.error("Object Store failure in poller for taskId: {}, stopping poller", taskId, e);
      SseUtils.handleClientFailure(taskId, client, repository, a2ASerializer, sseClientRegistry);
    } catch (Exception e) {
      LOGGER.error("Poller failed for taskId: {}, stopping poller", taskId, e);
      SseUtils.handleClientFailure(taskId, client, repository, a2ASerializer, sseClientRegistry);
    }
  }

  /**
   * Replay all existing events from the beginning (first poll only).
   */
  private void replayAllEvents() throws ObjectStoreException {
    List<TaskEvent> allEvents = SseUtils.getBufferedEvents(repository, taskId);

    SseUtils.replayBufferedEventsToClient(allEvents, taskId, client, repository, a2ASerializer, sseClientRegistry);

    // Track that we've processed up to this index
    lastProcessedIndex = allEvents.size() - 1;
  }

  /**
   * Poll for new events and deliver them to the client.
   * Continues polling until no new events are found in an iteration.
   */
  private void pollForNewEvents() throws ObjectStoreException {
    // The whole list is fetched again as long as the last pass found new events. A burst is
    // drained at once instead of waiting a full interval, and the loop ends on the first fetch
    // with nothing past lastProcessedIndex.
    boolean foundNewEvents;
    do {
      foundNewEvents = false;

      // Get all events from repository
      List<TaskEvent> allEvents = SseUtils.getBufferedEvents(repository, taskId);

      // Process only new events (after lastProcessedIndex)
      for (int i = lastProcessedIndex + 1; i < allEvents.size(); i++) {
        TaskEvent event = allEvents.get(i);
        foundNewEvents = true;

        try {
          String eventData = event.getEventData();
          String eventType = event.getEventType();

          // The data is parsed only to test for a final event, and the raw string is what gets
          // sent. A parse failure fails the client before anything is delivered.
          SendStreamingMessageResponse response = a2ASerializer.unmarshall(eventData,
                                                                           new TypeReference<SendStreamingMessageResponse>() {});
          StreamingEventKind unwrappedEventData = response.getResult();

          // Deliver event to client
          client.sendEvent(eventType, eventData);

          // Update tracking
          lastProcessedIndex = i;

          LOGGER.debug("Delivered new event {} (type: {}) for taskId: {}",
                       event.getEventId(), eventType, taskId);

          // Stop polling if final event
          if (A2AUtils.isFinalEvent(unwrappedEventData)) {
            sseClientRegistry.closeSingleConnection(taskId, client);
            return;
          }

        } catch (Exception e) {
          LOGGER.warn("Failed to deliver event {} for taskId: {}, stopping poller",
                      event.getEventId(), taskId, e);
          SseUtils.handleClientFailure(taskId, client, repository, a2ASerializer, sseClientRegistry);
          return;
        }
      }

    } while (foundNewEvents); // Continue immediately if we found events, otherwise wait for next poll
  }
}
