/*
 * Builds the JSON request body for an issue. Caller-supplied field fragments and the serialized
 * custom fields are placed inside a "fields" object, and a "transition" object is added when a
 * status is given. Empty fragments are dropped before joining. A custom-field serialization
 * failure goes to the caller's exception consumer instead of being thrown.
 */
package com.garletia.connectors.jira.internal.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;

public final class IssueUtils {

  private IssueUtils() {}

  public static String createPayload(Stream<String> fieldsStream, Map<String, Object> customFields, ObjectMapper objectMapper,
                                     Consumer<JsonProcessingException> exceptionConsumer, String issueStatus) {
    String customFieldsString = serializeCustomFields(customFields, objectMapper, exceptionConsumer);
    if (customFieldsString != null) {
      fieldsStream = Stream.concat(fieldsStream, Stream.of(customFieldsString));
    }
    return Stream.of("\"fields\": "
        + fieldsStream.filter(StringUtils::isNotEmpty)
            .collect(Collectors.joining(",\n", "{", "}")),
                     TransformUtils.toJsonObjectValue("transition", "id", issueStatus)
    ).filter(StringUtils::isNotEmpty)
        .collect(Collectors.joining(",\n", "{\n", "\n}"));
  }

  private static String serializeCustomFields(Map<String, Object> customFields, ObjectMapper objectMapper,
                                              Consumer<JsonProcessingException> exceptionConsumer) {
    String customFieldsString = null;
    if (customFields != null) {
      try {
        customFieldsString = objectMapper.writeValueAsString(customFields);
        // Strips the outer braces so the entries can be spliced into the fields object, so {"a":1}
        // becomes "a":1. An empty map leaves an empty string, which the isNotEmpty filter drops.
        customFieldsString = customFieldsString.substring(1, customFieldsString.length() - 1);
      } catch (JsonProcessingException e) {
        // The string stays null here, so createPayload adds no custom-field fragment.
        exceptionConsumer.accept(e);
      }
    }
    return customFieldsString;
  }

}
