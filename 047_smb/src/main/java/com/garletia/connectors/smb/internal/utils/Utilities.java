package com.garletia.connectors.smb.internal.utils;

/**
 * Path and time helpers for SmbConnection and SmbServiceImpl.
 */
public final class Utilities {

  private Utilities() {}

  /** Joins a directory and a file name into one share path; a blank directory gives the file alone. */
  public static String buildPath(String dir, String file) {
    String cleanDir = cleanPath(dir);
    // Example: buildPath("/a/b/", "c.txt") gives "a\b\c.txt", and buildPath(null, "x") gives "x".
    return cleanDir.isEmpty() ? cleanPath(file) : cleanDir + "\\" + cleanPath(file);
  }

  /** Turns '/' into the '\' smbj sends, and drops leading and trailing separators; null gives "". */
  public static String cleanPath(String path) {
    if (path == null) {
      return "";
    }
    // Only outer separators are dropped, so "a//b" keeps its doubled inner backslash.
    String p = path.trim().replace('/', '\\');
    int start = 0;
    int end = p.length();
    while (start < end && p.charAt(start) == '\\') {
      start++;
    }
    while (end > start && p.charAt(end - 1) == '\\') {
      end--;
    }
    return p.substring(start, end);
  }

  public static boolean isNotBlankOrEmptyOrNull(String s) {
    return s != null && !s.trim().isEmpty();
  }

  /** True when the change time lies at least fileAge seconds in the past. */
  public static boolean timeCompare(int fileAge, long changeTimeMillis) {
    // The 1000L widens to long before multiplying, so large ages don't overflow int. An age of 0
    // passes any change time not in the future.
    return System.currentTimeMillis() - changeTimeMillis >= fileAge * 1000L;
  }
}
