// Stand-in for the Mule runtime core: StringUtils.
package org.mule.runtime.core.api.util;

import java.util.ArrayList;
import java.util.List;

/** String helpers. */
public class StringUtils {

  public static final String EMPTY = "";

  protected StringUtils() {}

  public static boolean isBlank(String s) {
    return s == null || s.trim().isEmpty();
  }

  public static boolean isNotBlank(String s) {
    return !isBlank(s);
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean isNotEmpty(String s) {
    return !isEmpty(s);
  }

  /** Splits on any of the delimiter's characters, trims each part and drops empty parts. */
  public static String[] splitAndTrim(String string, String delimiter) {
    if (string == null) {
      return null;
    }
    if (isEmpty(string)) {
      return new String[0];
    }
    List<String> parts = new ArrayList<>();
    java.util.StringTokenizer tokens = new java.util.StringTokenizer(string, delimiter);
    while (tokens.hasMoreTokens()) {
      String t = tokens.nextToken().trim();
      if (!t.isEmpty()) {
        parts.add(t);
      }
    }
    return parts.toArray(new String[0]);
  }

  public static boolean equalsIgnoreCase(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static String toHexString(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (byte b : bytes) {
      sb.append(String.format("%02x", b & 0xff));
    }
    return sb.toString();
  }
}
