/*
 * Wraps a configured sequence number and resolves it into an SDK position at that number within a
 * partition. Equality and hashing follow the number.
 */
package com.garletia.connectors.azure.eventhubs.api.eventposition;

import com.azure.messaging.eventhubs.models.EventPosition;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class Sequence implements EventPositionType {

  @Parameter
  @Summary("Creates a position to an event in the partition at the provided sequence number")
  private Long sequence;

  @Override
  public EventPosition resolveEventPosition() {
    // The SDK method takes a primitive long, so a null sequence fails with NullPointerException
    // during unboxing.
    return EventPosition.fromSequenceNumber(sequence);
  }

  public Long getSequence() {
    return sequence;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Sequence sequence1 = (Sequence) o;
    return Objects.equals(sequence, sequence1.sequence);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sequence);
  }
}
