package com.garletia.connectors.azure.eventhubs.internal.service;

import java.util.List;

/**
 * Define how to interact with Azure Event Hubs
 */
public interface EventHubService {

  /**
   * Get the event hub's partition ids
   *
   * @return the event hub's partition ids
   */
  List<String> getPartitionIds();
}
