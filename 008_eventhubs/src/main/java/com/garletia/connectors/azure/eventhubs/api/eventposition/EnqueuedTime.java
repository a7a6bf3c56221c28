/*
 * Resolves a configured ISO-8601 instant text into an SDK position at that enqueue time, and
 * compares instances by the raw text.
 */
package com.garletia.connectors.azure.eventhubs.api.eventposition;

import com.azure.messaging.eventhubs.models.EventPosition;

import java.time.Instant;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class EnqueuedTime implements EventPositionType {

  @Parameter
  @Example("2023-05-18T14:11:13.550Z")
  @Summary("Configure to know when begin looking for an event")
  private String instant;

  @Override
  public EventPosition resolveEventPosition() {
    // There is no fallback here, unlike the position type that substitutes the current time. Text
    // that Instant.parse rejects throws DateTimeParseException to the caller.
    return EventPosition.fromEnqueuedTime(Instant.parse(this.instant));
  }

  public String getInstant() {
    return instant;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EnqueuedTime that = (EnqueuedTime) o;
    return Objects.equals(instant, that.instant);
  }

  @Override
  public int hashCode() {
    return Objects.hash(instant);
  }
}
