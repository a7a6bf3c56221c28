package com.garletia.connectors.azure.eventhubs.internal.client;

import com.garletia.connectors.azure.eventhubs.internal.domain.Event;

import java.io.Closeable;
import java.util.List;

/**
 * It has and can publish event to an Event Hub
 */
public interface PublisherClient extends Closeable {

  /**
   * It publishes a single event {@link Event}
   * 
   * @param event the event to send
   */
  void publish(Event event);

  /**
   * It bulk publishes multiple events
   * 
   * @param events the list of events {@link Event} to send
   * @param partitionId the partition id
   * @param partitionKey the partition key
   * @param maxBatchSizeInBytes the maximum size
   */
  void bulkPublish(List<Event> events, String partitionId, String partitionKey, int maxBatchSizeInBytes);
}
