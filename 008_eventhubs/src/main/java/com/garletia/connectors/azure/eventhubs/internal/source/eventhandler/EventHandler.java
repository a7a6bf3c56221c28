package com.garletia.connectors.azure.eventhubs.internal.source.eventhandler;

import com.azure.messaging.eventhubs.EventData;

/**
 * Receives every event a consumer client reads; how a thrown exception is treated is up to the
 * calling client.
 */
public interface EventHandler {

  void handle(EventData event);

  /**
   * Receives the error that ended a consumer client's stream of events.
   */
  void handleError(Throwable error);
}
