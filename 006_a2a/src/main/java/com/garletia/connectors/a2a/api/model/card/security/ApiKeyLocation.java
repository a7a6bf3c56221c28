package com.garletia.connectors.a2a.api.model.card.security;

/**
 * Location of the API key parameter for APIKeySecurityScheme.
 */
public enum ApiKeyLocation {

  QUERY("query"),
  HEADER("header"),
  COOKIE("cookie");

  private final String value;

  ApiKeyLocation(String value) {
    this.value = value;
  }

  /**
   * Gets the string representation of this location.
   *
   * @return the location value as a string
   */
  public String getValue() {
    return value;
  }

  /**
   * Converts a string value to an ApiKeyLocation enum.
   *
   * @param value the string value to convert
   * @return the corresponding ApiKeyLocation, or null if value is null or unknown
   */
  public static ApiKeyLocation fromValue(String value) {
    // A null input returns null instead of throwing, so callers must null-check the result.
    if (value == null) {
      return null;
    }
    for (ApiKeyLocation location : ApiKeyLocation.values()) {
      // Matching ignores case, so "Header" and "HEADER" both map to HEADER.
      if (location.value.equalsIgnoreCase(value)) {
        return location;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    // Returns the lowercase wire value, not the constant name.
    return value;
  }
}
