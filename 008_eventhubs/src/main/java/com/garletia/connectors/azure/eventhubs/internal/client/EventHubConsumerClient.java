package com.garletia.connectors.azure.eventhubs.internal.client;

/**
 * It handles an Event Hub subscription precisely Azure Event Hub Processor Library
 */
public interface EventHubConsumerClient {

  /**
   * It starts consuming events from the EventHub
   */
  void consume();

  /**
   * It closes client connection and cleans up resources
   */
  void close();
}
