/*
 * Reads events from one partition of an Event Hub, starting at a given position, through a
 * reactive async consumer, and forwards each event's data to an EventHandler. consume only
 * subscribes and returns at once, while delivery happens on the stream. close releases the
 * underlying client.
 */
package com.garletia.connectors.azure.eventhubs.internal.client;

import com.azure.messaging.eventhubs.EventData;
import com.azure.messaging.eventhubs.EventHubConsumerAsyncClient;
import com.azure.messaging.eventhubs.models.EventPosition;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.EventHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultPartitionConsumerClient implements PartitionConsumerClient {

  private static final Logger logger = LoggerFactory.getLogger(DefaultPartitionConsumerClient.class);

  private final EventHubConsumerAsyncClient client;

  public EventHubConsumerAsyncClient getClient() {
    return client;
  }

  public DefaultPartitionConsumerClient(EventHubConsumerAsyncClient client) {
    this.client = client;
  }

  @Override
  public void consume(EventHandler eventHandler, String partitionId, EventPosition eventPosition) {
    client
        .receiveFromPartition(partitionId, eventPosition)
        .subscribe(partitionEvent -> {
          EventData event = partitionEvent.getData();
          eventHandler.handle(event);
        },
                   error -> {
                     logger.error("Error occurred while consuming events: {}", error.getMessage());
                     eventHandler.handleError(error);
                   },
                   () -> logger.debug("Finished reading events."));
  }

  @Override
  public void close() {
    client.close();
  }
}
