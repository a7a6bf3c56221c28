package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.garletia.connectors.a2a.api.model.card.SecurityScheme;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * API key authentication scheme.
 */
public class ApiKeySecurityScheme extends SecurityScheme {

  /**
   * The security scheme type, always "apiKey"
   */
  private final String type = "apiKey";

  /**
   * The name of the header, query or cookie parameter to be used
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Name")
  @Summary("The name of the header, query or cookie parameter to be used")
  private String name;

  /**
   * The location of the API key (query, header, cookie)
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("In")
  @Summary("The location of the API key (query, header, cookie)")
  private ApiKeyLocation in;

  /**
   * Creates a deep copy of this API key security scheme.
   *
   * @return a deep copy of this {@link ApiKeySecurityScheme} instance
   */
  @Override
  public ApiKeySecurityScheme copy() {
    ApiKeySecurityScheme copy = new ApiKeySecurityScheme();
    // Copy base class fields
    copy.setSecuritySchemeName(this.getSecuritySchemeName());
    copy.setDescription(this.getDescription());
    // Deep copy ApiKeySecurityScheme-specific fields
    copy.name = this.name; // String is immutable
    copy.in = this.in; // Enum is immutable
    return copy;
  }

  /**
   * Gets the security scheme type.
   *
   * @return the security scheme type (always "apiKey")
   */
  @Override
  public String getType() {
    // Returns a literal rather than the type field; keep the two in step if either one changes.
    return "apiKey";
  }

  /**
   * Gets the name of the header, query or cookie parameter.
   *
   * @return the parameter name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the name of the header, query or cookie parameter.
   *
   * @param name the parameter name
   */
  public void setName(String name) {
    // Whitespace-only names are rejected as well as null.
    if (name == null || name.trim().isEmpty()) {
      throw new IllegalArgumentException("Name is required and cannot be null or empty");
    }
    this.name = name;
  }

  /**
   * Gets the location of the API key.
   *
   * @return the location
   */
  public ApiKeyLocation getIn() {
    return in;
  }

  /**
   * Sets the location of the API key.
   *
   * @param in the location
   */
  public void setIn(ApiKeyLocation in) {
    if (in == null) {
      throw new IllegalArgumentException("In location is required and cannot be null");
    }
    this.in = in;
  }

  /**
   * Gets the in location value as a string for Jackson serialization.
   *
   * @return the in value as a string, or null if in is null
   */
  @JsonGetter("in")
  public String getInJson() {
    // Serializes the lowercase value, for example HEADER becomes "header", rather than the enum
    // constant name.
    return in != null ? in.getValue() : null;
  }

  /**
   * Sets the in location value from a string for Jackson deserialization.
   *
   * @param inValue the in location value as a string
   */
  @JsonSetter("in")
  public void setInJson(String inValue) {
    setInValue(inValue);
  }

  /**
   * Sets the location of the API key from a string value.
   *
   * @param inValue the location value as a string
   */
  public void setInValue(String inValue) {
    // This check comes before the lookup, so that null or blank input gets the "required" message
    // rather than the "invalid value" message.
    if (inValue == null || inValue.trim().isEmpty()) {
      throw new IllegalArgumentException("In location is required and cannot be null or empty");
    }
    // Lookup ignores case, so "Cookie" is accepted and stored as COOKIE.
    ApiKeyLocation location = ApiKeyLocation.fromValue(inValue);
    if (location == null) {
      throw new IllegalArgumentException("Invalid location value: " + inValue + ". Must be one of: header, query, cookie");
    }
    this.in = location;
  }

  /**
   * Gets the in value as a string.
   *
   * @return the in value as a string
   */
  public String getInValue() {
    return getInJson();
  }

  /**
   * Gets the in value as string for DataWeave access.
   *
   * @return the in value as a string
   */
  public String getInValueForDataWeave() {
    return in != null ? in.getValue() : null;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ApiKeySecurityScheme) {
      ApiKeySecurityScheme apiKeySecurityScheme = (ApiKeySecurityScheme) object;
      // The superclass check compares the exact class, so a subclass instance is never equal to
      // this one.
      return super.equals(object) &&
          Objects.equals(name, apiKeySecurityScheme.name) &&
          Objects.equals(in, apiKeySecurityScheme.in);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in the superclass hash so that the name, description and type also count.
    return Objects.hash(super.hashCode(), name, in);
  }
}
