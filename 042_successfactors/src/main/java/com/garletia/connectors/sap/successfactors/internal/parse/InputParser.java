/*
 * Converts request properties in place and returns the same map. Every ZonedDateTime value becomes
 * a java.util.Date for the same instant, and values that are maps are converted recursively.
 */
package com.garletia.connectors.sap.successfactors.internal.parse;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.util.Date;
import java.util.Map;
import java.util.Optional;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

public class InputParser implements Function<Map<String, Object>, Map<String, Object>> {

  @Override
  public Map<String, Object> apply(Map<String, Object> input) {

    input.entrySet().forEach(entry -> {

      // Precision drops to milliseconds: 1970-01-01T00:00:01.500000001Z becomes new Date(1500).
      // Null values are skipped by ofNullable.
      Optional.ofNullable(entry.getValue())
          .filter(ZonedDateTime.class::isInstance).map(ZonedDateTime.class::cast).map(ChronoZonedDateTime::toInstant)
          .map(Instant::toEpochMilli).map(Date::new)
          .ifPresent(date -> input.put(entry.getKey(), date));

      Optional.ofNullable(entry.getValue())
          .filter(Map.class::isInstance).map(Map.class::cast)
          .ifPresent(this::apply);
    });

    return input;
  }
}
