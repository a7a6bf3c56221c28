/*
 * Small static helpers for building messages: null-aware string and TypedValue conversion, and
 * walking the fields of a JSON object.
 */
package com.garletia.connectors.servicenow.internal.utils;

import java.io.InputStream;
import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;

public final class MessageBuilderUtil {

  private MessageBuilderUtil() {
    throw new IllegalStateException("Utility class");
  }

  public static String toStringOrNull(Object value) {
    // A null value gives the text "null", not a null reference.
    return value == null ? "null" : value.toString();
  }

  public static void processJsonFields(JSONObject json, BiConsumer<String, Object> fieldProcessor) {
    // Each value is passed as converted by JSONObject.toMap, so nested objects and arrays arrive
    // as maps and lists.
    json.toMap().forEach(fieldProcessor);
  }

  public static TypedValue<InputStream> createTypedValueOrNull(InputStream headers, DataType dataType) {
    // A null stream gives null rather than a TypedValue wrapping null.
    return headers == null ? null : new TypedValue<>(headers, dataType);
  }
}
