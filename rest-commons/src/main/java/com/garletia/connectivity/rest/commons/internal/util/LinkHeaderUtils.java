package com.garletia.connectivity.rest.commons.internal.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an RFC 8288 {@code Link} header, e.g. {@code <https://h/p?page=2>; rel="next"}.
 */
public final class LinkHeaderUtils {

  /**
   * Group 1 is the URL inside the angle brackets; group 2 holds the parameters after it, up to the
   * next comma.
   */
  private static final Pattern LINK = Pattern.compile("<([^>]*)>\\s*((?:;\\s*[^;,]+)*)");
  private static final Pattern REL = Pattern.compile(";\\s*rel\\s*=\\s*\"?([^\";]+)\"?");

  private LinkHeaderUtils() {}

  /** The URL of each relation type (e.g. {@code next}); empty for a null or blank header. */
  public static Map<String, String> parseLinkHeader(String header) {
    Map<String, String> links = new LinkedHashMap<>();
    // Blank headers need no check: they simply give no matches.
    if (header == null) {
      return links;
    }
    Matcher link = LINK.matcher(header);
    while (link.find()) {
      Matcher rel = REL.matcher(link.group(2));
      if (rel.find()) {
        // rel may list several space-separated types, e.g. rel="next last" maps both to one URL. A
        // later link with the same type replaces the earlier one.
        for (String type : rel.group(1).trim().split("\\s+")) {
          links.put(type, link.group(1));
        }
      }
    }
    return links;
  }
}
