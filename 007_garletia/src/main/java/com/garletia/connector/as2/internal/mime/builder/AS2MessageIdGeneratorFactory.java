/*
 * Builds angle-bracketed message IDs from a random UUID and, optionally, cleaned sender and
 * receiver names.
 */
package com.garletia.connector.as2.internal.mime.builder;

import java.util.UUID;

/** Makes AS2 Message-IDs, e.g. {@code <uuid@FROM_TO>}. */
public class AS2MessageIdGeneratorFactory {

  public String generate(String from, String to, boolean includeServerNames) {
    String right = includeServerNames ? clean(from) + "_" + clean(to) : "as2";
    return "<" + UUID.randomUUID() + "@" + right + ">";
  }

  private static String clean(String name) {
    // A null name becomes empty, and any character other than letters, digits, dot, underscore or
    // hyphen becomes an underscore, so "My Co" gives My_Co.
    return name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
  }
}
