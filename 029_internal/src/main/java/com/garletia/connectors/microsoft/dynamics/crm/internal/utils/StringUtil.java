/*
 * True only for a non-null string that stays non-empty after trim, so null, "" and "  " all give
 * false.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

public final class StringUtil {

  private StringUtil() {}

  public static boolean isNotBlank(String value) {
    return value != null && !value.trim().isEmpty();
  }
}
