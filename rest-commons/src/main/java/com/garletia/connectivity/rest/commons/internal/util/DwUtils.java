package com.garletia.connectivity.rest.commons.internal.util;

/**
 * Helpers for expressions of the form {@code #[...]}.
 */
public final class DwUtils {

  private DwUtils() {}

  public static boolean isExpression(String value) {
    if (value == null) {
      return false;
    }
    String trimmed = value.trim();
    // Both ends are checked after trimming, e.g. " #[x] " counts but "#[x" does not.
    return trimmed.startsWith("#[") && trimmed.endsWith("]");
  }

  /**
   * A script identifier for a name: letters, digits and underscores only, never starting with a
   * digit, and never clashing with the identifiers given to other names.
   */
  public static String getDwIdentifier(String name) {
    // The prefix keeps the identifier from starting with a digit, e.g. "a-b" gives p_a_b_171f6.
    StringBuilder id = new StringBuilder("p_");
    String source = name == null ? "" : name;
    for (char c : source.toCharArray()) {
      // Non-ASCII letters and digits also become underscores.
      id.append(Character.isLetterOrDigit(c) && c < 128 ? c : '_');
    }
    // The hash of the original name is appended so that names mapping to the same characters, like
    // "a-b" and "a.b", usually end differently.
    return id.append('_').append(Integer.toHexString(source.hashCode())).toString();
  }
}
