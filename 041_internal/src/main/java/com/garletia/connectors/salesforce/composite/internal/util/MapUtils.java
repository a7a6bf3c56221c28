package com.garletia.connectors.salesforce.composite.internal.util;

import java.util.Map;

/**
 * Null-safe typed reads from a map: a null map or a missing key gives null.
 */
public final class MapUtils {

  private MapUtils() {}

  public static Object getObject(Map<String, ?> map, String key) {
    return map == null ? null : map.get(key);
  }

  public static String getString(Map<String, ?> map, String key) {
    Object value = getObject(map, key);
    // Any non-null value is turned into its text, so the number 5 gives "5".
    return value == null ? null : value.toString();
  }

  public static Integer getInteger(Map<String, ?> map, String key) {
    Object value = getObject(map, key);
    if (value == null || value instanceof Integer) {
      return (Integer) value;
    }
    // Other numbers are truncated, so 2.9 gives 2. Anything else is parsed from trimmed text: " 42
    // " gives 42, and non-numeric text throws NumberFormatException.
    return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
  }
}
