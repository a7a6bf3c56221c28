package com.garletia.connectors.salesforce.composite.internal.util;

import java.util.Optional;
import java.util.stream.Stream;

public class StringUtils {

  private StringUtils() {}

  /**
   * Thin wrappers delegating to the Mule runtime so callers use one utility class.
   */
  public static boolean isNotEmpty(final String str) {
    return !isEmpty(str);
  }

  public static boolean isNotBlank(final String str) {
    return !isBlank(str);
  }

  public static boolean isEmpty(final String str) {
    return org.mule.runtime.core.api.util.StringUtils.isEmpty(str);
  }

  public static boolean isBlank(final String str) {
    return org.mule.runtime.core.api.util.StringUtils.isBlank(str);
  }

  public static String[] splitAndTrim(String string, String delimiter) {
    return org.mule.runtime.core.api.util.StringUtils.splitAndTrim(string, delimiter);
  }

  /**
   * Checks if the specified string ends with the specified end string, independent of the case. If strings are blank, then it
   * returns false.
   *
   * @param str the String to check, could be null or blank
   * @param end the string to search for, could be null or blank
   * @return true if the String strings ends with the target end substring, false otherwise.
   */
  public static boolean endsWithIgnoreCase(String str, String end) {
    // A null or blank suffix gives false here, even though a plain endsWith with an empty suffix
    // would give true.
    if (Stream.of(str, end).anyMatch(StringUtils::isBlank)) {
      return false;
    }
    return str.toLowerCase().endsWith(end.toLowerCase());
  }

  /**
   * Extracts the substring in between two string delimiters, independent of the case. If strings are blank, then it returns
   * null.
   *
   * @param str   the String containing the substring, could be null or blank
   * @param open  the open delimiter, could be null or blank
   * @param close the closed delimiter, could be null or blank
   * @return a {@code String} substring in between the delimiters, or {@code null} if not found
   */
  public static String substringBetweenIgnoreCase(String str, String open, String close) {
    if (Stream.of(str, open, close).anyMatch(StringUtils::isBlank)) {
      return null;
    }
    // Delimiters are lowercased once so matching ignores case; only the first match of each is
    // used.
    final String start = open.toLowerCase();
    final String end = close.toLowerCase();

    return Optional.of(str).map(String::toLowerCase)
        .filter(string -> string.contains(start))
        .filter(string -> string.indexOf(start) + start.length() < string.indexOf(end))
        .map(string -> str.substring(string.indexOf(start) + start.length(), string.indexOf(end)))
        .orElse(null);
  }

  /**
   * Extracts the substring after separator, independent of the case of the target string. If strings are blank, then it returns
   * null.
   *
   * @param str       the String containing the substring, could be null or blank
   * @param separator the separator string, could be null or blank
   * @return a {@code String} substring after the separator, or {@code null} if not found
   */
  public static String substringAfterIgnoreCase(String str, String separator) {
    if (Stream.of(str, separator).anyMatch(StringUtils::isBlank)) {
      return null;
    }
    final String start = separator.toLowerCase();

    // Example: "Select Id FROM Account" with " from " gives "Account", cut from the original
    // string after the first match.
    return Optional.of(str).map(String::toLowerCase)
        .filter(string -> string.contains(start))
        .map(normalized -> str.substring(normalized.indexOf(start) + start.length()))
        .orElse(null);
  }
}
