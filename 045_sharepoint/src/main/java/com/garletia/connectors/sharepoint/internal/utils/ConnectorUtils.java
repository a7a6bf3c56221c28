/*
 * Static string checks and slicing; each one delegates to Commons Lang StringUtils except
 * isStringNullOrEmpty, so null input follows that library's rules.
 */
package com.garletia.connectors.sharepoint.internal.utils;

import org.apache.commons.lang3.StringUtils;

/** String helpers the connector calls by this name. */
public final class ConnectorUtils {

  private ConnectorUtils() {}

  public static boolean isBlank(String s) {
    return StringUtils.isBlank(s);
  }

  public static boolean isNotBlank(String s) {
    return StringUtils.isNotBlank(s);
  }

  public static boolean isEmpty(String s) {
    return StringUtils.isEmpty(s);
  }

  public static boolean isNotEmpty(String s) {
    return StringUtils.isNotEmpty(s);
  }

  public static boolean isStringNullOrEmpty(String s) {
    // trim strips every char up to a space, while isBlank tests Character.isWhitespace; both give
    // true for null, "" and "  ".
    return s == null || s.trim().isEmpty();
  }

  public static String join(Iterable<?> parts, String separator) {
    return StringUtils.join(parts, separator);
  }

  public static String removeEnd(String s, String end) {
    return StringUtils.removeEnd(s, end);
  }

  public static String substringAfterLast(String s, String separator) {
    return StringUtils.substringAfterLast(s, separator);
  }

  /**
   * substringBefore returns the whole string when the separator is absent, while
   * substringAfterLast returns "".
   */
  public static String substringBefore(String s, String separator) {
    return StringUtils.substringBefore(s, separator);
  }
}
