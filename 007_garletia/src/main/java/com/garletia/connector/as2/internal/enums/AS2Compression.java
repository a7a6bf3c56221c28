/*
 * Compression choices with their lowercase names. findByCanonicalName matches a name regardless of
 * case and returns null for an unknown or null name.
 */
package com.garletia.connector.as2.internal.enums;

public enum AS2Compression {
  NONE("none"), ZLIB("zlib");

  private final String canonicalName;

  AS2Compression(String canonicalName) {
    this.canonicalName = canonicalName;
  }

  public String getCanonicalName() {
    return canonicalName;
  }

  public static AS2Compression findByCanonicalName(String name) {
    for (AS2Compression c : values()) {
      if (c.canonicalName.equalsIgnoreCase(name)) {
        return c;
      }
    }
    return null;
  }
}
