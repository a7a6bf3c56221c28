package com.garletia.connectors.azure.eventhubs.internal.client;

import com.azure.messaging.eventhubs.models.EventPosition;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.EventHandler;

/**
 * It handles an Event Hub subscription only for a specific partition
 */
public interface PartitionConsumerClient {

  /**
   * Consumes Events for a specific Partition and EventPosition
   *
   * @param eventHandler the event handler, a function to be called on every event
   * @param partitionId the partition id
   * @param eventPosition the position in the partition to start consuming
   */
  void consume(EventHandler eventHandler, String partitionId, EventPosition eventPosition);

  /**
   * It closes client connection and cleans up resources
   */
  void close();
}
