/*
 * Runs an Event Hubs processor that hands each received event to an EventHandler and saves
 * checkpoints at intervals. The constructor only stores a preconfigured processor builder. consume
 * attaches the event and error callbacks, builds the processor and starts it, and close stops it,
 * so consume must run before close. For each event, the event callback uses the sequence number to
 * decide whether to save a checkpoint, then passes the event to the handler.
 */
package com.garletia.connectors.azure.eventhubs.internal.client;

import com.azure.messaging.eventhubs.EventData;
import com.azure.messaging.eventhubs.EventProcessorClient;
import com.azure.messaging.eventhubs.EventProcessorClientBuilder;
import com.azure.messaging.eventhubs.models.ErrorContext;
import com.azure.messaging.eventhubs.models.EventContext;
import com.azure.messaging.eventhubs.models.PartitionContext;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.ConnectivityException;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.EventHandler;

import java.time.Duration;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultEventHubConsumerClient implements EventHubConsumerClient {

  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultEventHubConsumerClient.class);

  private final int checkpointFrequency;
  private final EventHandler eventHandler;
  private final EventProcessorClientBuilder builder;
  /**
   * This stays null until consume builds it; setClient can replace it.
   */
  private EventProcessorClient client;

  public DefaultEventHubConsumerClient(EventProcessorClientBuilder builder, int checkpointFrequency,
                                       EventHandler eventHandler) {
    this.builder = builder;
    this.checkpointFrequency = checkpointFrequency;
    this.eventHandler = eventHandler;
  }

  public int getCheckpointFrequency() {
    return checkpointFrequency;
  }

  public EventHandler getEventHandler() {
    return eventHandler;
  }

  public EventProcessorClientBuilder getBuilder() {
    return builder;
  }

  public EventProcessorClient getClient() {
    return client;
  }

  public void setClient(EventProcessorClient client) {
    this.client = client;
  }

  @Override
  public void consume() {
    // The callbacks must be set on the builder before buildEventProcessorClient, because the
    // processor is built with them.
    this.client = builder
        .processEvent(this::eventContextHandler)
        .processError(this::errorContextHandler)
        .buildEventProcessorClient();
    this.client.start();
  }

  @Override
  public void close() {
    // The processor is given a 100-second timeout to stop.
    this.client.stop(Duration.ofSeconds(100));
  }

  private void eventContextHandler(EventContext eventContext) {
    PartitionContext partitionContext = eventContext.getPartitionContext();
    EventData event = eventContext.getEventData();

    LOGGER.info("Starting Event Processor in partition {} and Sequence Number {}",
                partitionContext.getPartitionId(), event.getSequenceNumber());
    // A checkpoint is saved only when the sequence number is a multiple of checkpointFrequency.
    // With a frequency of 10, events 0, 10 and 20 are checkpointed and 1 to 9 are not. A frequency
    // of zero makes the remainder throw ArithmeticException.
    if (event.getSequenceNumber() % checkpointFrequency == 0) {
      LOGGER.debug("[subscribe] Saving Checkpoint in partition {}, Sequence Number {} and Consumer Group {}",
                   partitionContext.getPartitionId(),
                   event.getSequenceNumber(),
                   partitionContext.getConsumerGroup());

      // subscribe starts the save without waiting, and the outcome is only logged. The handler
      // call below runs whether or not the save succeeds.
      eventContext.updateCheckpointAsync()
          .doOnSuccess(result -> LOGGER.debug("Checkpoint saved successfully: partition {}, Sequence Number {}, Consumer Group {}",
                                              partitionContext.getPartitionId(),
                                              event.getSequenceNumber(),
                                              partitionContext.getConsumerGroup()))
          .doOnError(error -> LOGGER
              .error("Checkpoint not saved : partition {}, Sequence Number {}, Consumer Group {}, error {} ",
                     partitionContext.getPartitionId(),
                     event.getSequenceNumber(),
                     partitionContext.getConsumerGroup(), error.getMessage()))
          .subscribe();
    }
    eventHandler.handle(event);
  }

  private void errorContextHandler(ErrorContext errorContext) {
    Throwable throwable = errorContext.getThrowable();
    // A timeout is rethrown from inside the callback as ConnectivityException. Any other error is
    // only logged, with the throwable passed as the extra final argument so SLF4J records its
    // stack trace.
    if (throwable instanceof TimeoutException) {
      throw new ConnectivityException("Connectivity issue by a Timeout Exception", throwable);
    }
    LOGGER.error("Error occurred in Event Processor for partition {}, {}", errorContext.getPartitionContext().getPartitionId(),
                 errorContext.getThrowable().getMessage(), errorContext.getThrowable());
  }
}
