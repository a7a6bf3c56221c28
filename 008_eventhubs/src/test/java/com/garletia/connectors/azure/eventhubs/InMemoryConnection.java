/*
 * Serves the connector's clients from an InMemoryHub instead of a network link. The producer and
 * the event hub service each wrap a new mocked SDK producer from the hub. The consumers read the
 * events the hub holds after the given position, hand each one to the handler synchronously, and
 * return.
 */
package com.garletia.connectors.azure.eventhubs;

import com.azure.messaging.eventhubs.models.EventPosition;
import com.garletia.connectors.azure.eventhubs.internal.client.DefaultPublisherClient;
import com.garletia.connectors.azure.eventhubs.internal.client.EventHubConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.client.PartitionConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.client.PublisherClient;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.service.DefaultEventHubService;
import com.garletia.connectors.azure.eventhubs.internal.service.EventHubService;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.EventHandler;

/** The connection with its clients over an {@link InMemoryHub} instead of AMQP. */
public class InMemoryConnection extends AzureEventHubsConnection {

  /**
   * Held for the life of the connection; every client built here reads and writes this one hub.
   */
  private final InMemoryHub hub;

  public InMemoryConnection(InMemoryHub hub) {
    this.hub = hub;
  }

  @Override
  public PublisherClient getProducer() {
    // A new client over a new mock on each call, but all mocks store into the same hub partitions.
    return new DefaultPublisherClient(hub.producer());
  }

  @Override
  public EventHubService getEventHubService() {
    return new DefaultEventHubService(hub.producer());
  }

  @Override
  public EventHubConsumerClient getEventHubConsumer(String consumerGroup, EventPosition eventPosition,
                                                    int checkpointFrequency, EventHandler eventHandler) {
    return new EventHubConsumerClient() {
      public void consume() {
        // Goes through the partitions in TreeMap order, "0" then "1", replays what is already
        // stored after the position once, and returns instead of waiting for more.
        hub.partitions.keySet().forEach(p -> hub.after(p, eventPosition).forEach(eventHandler::handle));
      }

      // Nothing is held open, so closing does nothing.
      public void close() {}
    };
  }

  @Override
  public PartitionConsumerClient getPartitionConsumer(String consumerGroup) {
    return new PartitionConsumerClient() {
      public void consume(EventHandler eventHandler, String partitionId, EventPosition eventPosition) {
        // Reads a single partition; the partition id must be one the hub has, "0" or "1".
        hub.after(partitionId, eventPosition).forEach(eventHandler::handle);
      }

      public void close() {}
    };
  }

  /**
   * No link exists to check, so validation always passes.
   */
  @Override
  public void validate() {}
}
