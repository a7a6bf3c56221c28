/*
 * Turns a configured ISO-8601 instant text into an SDK position that starts from events enqueued
 * at that moment. Text that fails to parse does not stop resolution: the failure is logged and the
 * current time is used instead, so reading starts from now.
 */
package com.garletia.connectors.azure.eventhubs.api.eheventposition;

import com.azure.messaging.eventhubs.models.EventPosition;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnqueuedTimePosition implements EventHubEventPositionType {

  private static final Logger LOGGER = LoggerFactory.getLogger(EnqueuedTimePosition.class);

  @Parameter
  @Example("2023-05-18T14:11:13.550Z")
  @Summary("Configure to know when begin looking for an event")
  private String instant;

  @Override
  public EventPosition resolveEventPosition() {
    // This is the fallback used when parsing fails; for example, an instant of "yesterday"
    // resolves to the moment of this call.
    Instant enqueuedDateTime = Instant.now();
    try {
      enqueuedDateTime = Instant.parse(instant);
    } catch (DateTimeParseException ex) {
      LOGGER.error("Error parsing instant: {}, err: {}", instant, ex.getMessage());
    }
    LOGGER.info("Setting instant to: {}", enqueuedDateTime);
    return EventPosition.fromEnqueuedTime(enqueuedDateTime);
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
    EnqueuedTimePosition that = (EnqueuedTimePosition) o;
    // Equality and the hash rest on the raw instant text, so two texts that name the same moment
    // in different forms are not equal.
    return Objects.equals(instant, that.instant);
  }

  @Override
  public int hashCode() {
    return Objects.hash(instant);
  }
}
