package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.garletia.connectors.a2a.api.model.card.SecurityScheme;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * HTTP authentication scheme (basic, bearer, digest, etc.).
 */
public class HttpSecurityScheme extends SecurityScheme {

  /**
   * The security scheme type, always "http"
   */
  private final String type = "http";

  /**
   * The HTTP Authorization scheme (basic, bearer, digest, etc.)
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Scheme")
  @Summary("The HTTP Authorization scheme (basic, bearer, digest, etc.)")
  private HttpSchemeType scheme;

  /**
   * A hint to the client to identify how the bearer token is formatted (JWT, etc.)
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Bearer Format")
  @Summary("A hint to the client to identify how the bearer token is formatted (JWT, etc.)")
  private String bearerFormat;

  /**
   * Creates a deep copy of this HTTP security scheme.
   *
   * @return a deep copy of this {@link HttpSecurityScheme} instance
   */
  @Override
  public HttpSecurityScheme copy() {
    HttpSecurityScheme copy = new HttpSecurityScheme();
    // Copy base class fields
    copy.setSecuritySchemeName(this.getSecuritySchemeName());
    copy.setDescription(this.getDescription());
    // Deep copy HttpSecurityScheme-specific fields
    copy.scheme = this.scheme; // Enum is immutable
    copy.bearerFormat = this.bearerFormat; // String is immutable
    return copy;
  }

  /**
   * Gets the security scheme type.
   *
   * @return the security scheme type (always "http")
   */
  @Override
  public String getType() {
    return "http";
  }

  /**
   * Gets the HTTP authentication scheme.
   *
   * @return the scheme
   */
  public HttpSchemeType getScheme() {
    return scheme;
  }

  /**
   * Sets the HTTP authentication scheme.
   *
   * @param scheme the scheme
   */
  public void setScheme(HttpSchemeType scheme) {
    if (scheme == null) {
      throw new IllegalArgumentException("Scheme is required and cannot be null");
    }
    this.scheme = scheme;
  }

  /**
   * Sets the HTTP authentication scheme from a string value.
   *
   * @param schemeValue the scheme value as a string
   */
  public void setSchemeValue(String schemeValue) {
    // Blank input is rejected here, before the lookup, so the error message says "required" rather
    // than "invalid".
    if (schemeValue == null || schemeValue.trim().isEmpty()) {
      throw new IllegalArgumentException("Scheme is required and cannot be null or empty");
    }
    HttpSchemeType schemeType = HttpSchemeType.fromValue(schemeValue);
    if (schemeType == null) {
      // Values other than basic, bearer or digest, in any case, are rejected instead of being
      // stored as null.
      throw new IllegalArgumentException("Invalid scheme value: " + schemeValue);
    }
    this.scheme = schemeType;
  }

  /**
   * Sets the HTTP authentication scheme from a string value for Jackson deserialization.
   *
   * @param schemeValue the scheme value as a string
   */
  @JsonSetter("scheme")
  public void setSchemeJson(String schemeValue) {
    setSchemeValue(schemeValue);
  }

  /**
   * Gets the bearer format hint.
   *
   * @return the bearer format
   */
  public String getBearerFormat() {
    return bearerFormat;
  }

  /**
   * Sets the bearer format hint.
   *
   * @param bearerFormat the bearer format
   */
  public void setBearerFormat(String bearerFormat) {
    this.bearerFormat = bearerFormat;
  }

  /**
   * Gets the scheme value as a string.
   *
   * @return the scheme value as a string
   */
  public String getSchemeValue() {
    // Gives the same result as getSchemeJson and getSchemeValueForDataWeave: the lowercase value,
    // or null if no scheme is set.
    return getSchemeJson();
  }

  /**
   * Gets the scheme value as string for DataWeave access.
   *
   * @return the scheme value as a string
   */
  public String getSchemeValueForDataWeave() {
    return scheme != null ? scheme.getValue() : null;
  }

  /**
   * Gets the scheme value as string for Jackson serialization.
   *
   * @return the scheme value as a string, or null if scheme is null
   */
  @JsonGetter("scheme")
  public String getSchemeJson() {
    return scheme != null ? scheme.getValue() : null;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof HttpSecurityScheme) {
      HttpSecurityScheme httpSecurityScheme = (HttpSecurityScheme) object;
      // Equality covers the name, description and type from the superclass, plus the scheme and
      // bearer format.
      return super.equals(object) &&
          Objects.equals(scheme, httpSecurityScheme.scheme) &&
          Objects.equals(bearerFormat, httpSecurityScheme.bearerFormat);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), scheme, bearerFormat);
  }
}
