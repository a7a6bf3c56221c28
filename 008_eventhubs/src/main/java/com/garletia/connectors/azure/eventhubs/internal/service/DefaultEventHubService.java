/*
 * Answers partition-id queries for an Event Hub by asking the wrapped producer client and copying
 * the ids it returns into a new list, so callers get a plain List instead of the client's own
 * iterable type.
 */
package com.garletia.connectors.azure.eventhubs.internal.service;

import com.azure.messaging.eventhubs.EventHubProducerClient;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Default implementation of EventHubService
 */
public class DefaultEventHubService implements EventHubService {

  private final EventHubProducerClient producer;

  public DefaultEventHubService(EventHubProducerClient producer) {
    this.producer = producer;
  }

  public EventHubProducerClient getProducer() {
    return producer;
  }

  @Override
  public List<String> getPartitionIds() {
    return producer.getPartitionIds()
        .stream()
        .collect(Collectors.toList());
  }
}
