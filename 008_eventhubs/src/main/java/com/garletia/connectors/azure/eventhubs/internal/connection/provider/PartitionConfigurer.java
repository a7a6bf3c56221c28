/*
 * Builds the initial-position map for an event consumer. It asks the consumer client for the hub's
 * partition ids and assigns the one configured EventPosition to every partition.
 */
package com.garletia.connectors.azure.eventhubs.internal.connection.provider;

import com.azure.messaging.eventhubs.EventHubConsumerClient;
import com.azure.messaging.eventhubs.models.EventPosition;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartitionConfigurer {

  private static final Logger LOGGER = LoggerFactory.getLogger(PartitionConfigurer.class);
  EventPosition eventPosition;
  EventHubConsumerClient consumerClient;

  public PartitionConfigurer(EventHubConsumerClient consumerClient, EventPosition eventPosition) {
    this.eventPosition = eventPosition;
    this.consumerClient = consumerClient;
  }

  /**
   * Makes one partition-id lookup per call and returns a fresh map owned by the caller. The map is
   * empty if no partitions are reported, and holds null values if the position was null.
   */
  public Map<String, EventPosition> configure() {
    Iterable<String> partitionIds = consumerClient.getPartitionIds();
    Map<String, EventPosition> initialPosition = new HashMap<>();
    LOGGER.debug("[configure] eventPosition: {}", eventPosition);
    for (String partitionId : partitionIds) {
      initialPosition.put(partitionId, eventPosition);
    }
    return initialPosition;
  }
}
