/*
 * Converts response properties in place and returns the same map. Date and Calendar values become
 * ZonedDateTime in the zone given at construction, and values that are maps are converted
 * recursively.
 */
package com.garletia.connectors.sap.successfactors.internal.parse;

import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Optional;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

public class OutputParser implements Function<Map<String, Object>, Map<String, Object>> {

  private final String zoneId;

  public OutputParser(String zoneId) {
    this.zoneId = zoneId;
  }

  @Override
  public Map<String, Object> apply(Map<String, Object> input) {

    input.entrySet().forEach(entry -> {

      // ZoneId.of runs for each value, so a malformed zone string only fails, as a
      // DateTimeException, when the first Date or Calendar is met. For example, new Date(0) in
      // zone UTC yields 1970-01-01T00:00Z[UTC].
      Optional.ofNullable(entry.getValue())
          .filter(Date.class::isInstance).map(Date.class::cast).map(Date::toInstant).map(instant -> instant.atZone(ZoneId
              .of(zoneId)))
          .ifPresent(date -> input.put(entry.getKey(), date));

      Optional.ofNullable(entry.getValue())
          .filter(Calendar.class::isInstance).map(Calendar.class::cast).map(Calendar::toInstant).map(instant -> instant
              .atZone(ZoneId.of(zoneId)))
          .ifPresent(date -> input.put(entry.getKey(), date));

      Optional.ofNullable(entry.getValue())
          .filter(Map.class::isInstance).map(Map.class::cast)
          .ifPresent(this::apply);
    });

    return input;
  }
}
