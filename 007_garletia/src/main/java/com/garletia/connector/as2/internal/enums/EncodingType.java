/*
 * Lists the Content-Transfer-Encoding values. Lookup by token ignores case, so "BASE64" finds
 * BASE64, and it returns null when nothing matches, including for a null name.
 */
package com.garletia.connector.as2.internal.enums;

/** Content-Transfer-Encoding tokens. */
public enum EncodingType {
  BASE64("base64"), QUOTED_PRINTABLE("quoted-printable"), SEVEN_BIT("7bit"), EIGHT_BIT("8bit"), BINARY("binary");

  private final String canonicalName;

  EncodingType(String canonicalName) {
    this.canonicalName = canonicalName;
  }

  public String getCanonicalName() {
    return canonicalName;
  }

  public static EncodingType findByCanonicalName(String name) {
    for (EncodingType e : values()) {
      if (e.canonicalName.equalsIgnoreCase(name)) {
        return e;
      }
    }
    return null;
  }
}
