package com.garletia.connectors.a2a.api.model.card.security;

/**
 * HTTP authentication scheme types.
 */
public enum HttpSchemeType {

  BASIC("basic"),
  BEARER("bearer"),
  DIGEST("digest");

  private final String value;

  HttpSchemeType(String value) {
    this.value = value;
  }

  /**
   * Gets the string representation of this scheme type.
   *
   * @return the scheme value as a string
   */
  public String getValue() {
    return value;
  }

  /**
   * Converts a string value to an HttpSchemeType enum.
   *
   * @param value the string value to convert
   * @return the corresponding HttpSchemeType, or null if value is null or unknown
   */
  public static HttpSchemeType fromValue(String value) {
    // A null input returns null, and so does an unknown value; callers must handle both.
    if (value == null) {
      return null;
    }
    for (HttpSchemeType type : HttpSchemeType.values()) {
      // Matching ignores case, so "Bearer" maps to BEARER.
      if (type.value.equalsIgnoreCase(value)) {
        return type;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return value;
  }
}
