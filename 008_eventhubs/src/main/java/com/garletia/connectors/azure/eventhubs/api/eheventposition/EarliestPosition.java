/*
 * Maps the connector's earliest-position option to the SDK earliest event position; the class
 * holds no state.
 */
package com.garletia.connectors.azure.eventhubs.api.eheventposition;

import com.azure.messaging.eventhubs.models.EventPosition;

public class EarliestPosition implements EventHubEventPositionType {

  @Override
  public EventPosition resolveEventPosition() {
    return EventPosition.earliest();
  }

  @Override
  public boolean equals(Object o) {
    // Any two instances of exactly this class are equal, and a subclass instance never matches
    // because getClass is compared.
    return this == o || o != null && getClass() == o.getClass();
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }
}
