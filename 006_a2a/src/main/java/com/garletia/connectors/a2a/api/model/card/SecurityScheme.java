package com.garletia.connectors.a2a.api.model.card;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.display.Text;

/**
 * Defines a security scheme that can be used to secure an agent's endpoints.
 */
public abstract class SecurityScheme {

  /**
   * An arbitrary string designed to be used by clients to identify the security requirements
   */
  @Parameter()
  @DisplayName("Security Scheme Name")
  @Expression(NOT_SUPPORTED)
  @Summary("The name of the security scheme")
  @Placement(order = 1)
  private String securitySchemeName;

  /**
   * An optional description for the security scheme
   */
  @Parameter()
  @Optional
  @Text
  @Expression(NOT_SUPPORTED)
  @DisplayName("Description")
  @Summary("Description of this security scheme")
  @Placement(order = 2)
  private String description;

  /**
   * Sets the security scheme name.
   *
   * @param securitySchemeName the name to set
   * @throws IllegalArgumentException if the name is null or empty
   */
  public void setSecuritySchemeName(String securitySchemeName) {
    // Blank or whitespace-only names are rejected, so a name that was set is never empty; a name
    // that was never set stays null.
    if (securitySchemeName == null || securitySchemeName.trim().isEmpty()) {
      throw new IllegalArgumentException("Security scheme name cannot be null or empty");
    }
    this.securitySchemeName = securitySchemeName;
  }

  /**
   * Sets the description.
   *
   * @param description the description to set
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Gets the security scheme name.
   *
   * @return the security scheme name
   */
  public String getSecuritySchemeName() {
    return securitySchemeName;
  }

  /**
   * Gets the security scheme type.
   *
   * @return the security scheme type
   */
  public abstract String getType();

  /**
   * Gets the description.
   *
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Creates a deep copy of this security scheme instance.
   *
   * @return a deep copy of this {@link SecurityScheme} instance
   */
  public abstract SecurityScheme copy();

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, not instanceof, so two different subclasses are never equal even when the
    // name and description match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SecurityScheme that = (SecurityScheme) o;
    // The type takes part in equality, so schemes of different kinds stay distinct even if their
    // class check were loosened.
    return Objects.equals(securitySchemeName, that.securitySchemeName) &&
        Objects.equals(description, that.description) &&
        Objects.equals(getType(), that.getType());
  }

  @Override
  public int hashCode() {
    // Hashes the same three values that equals compares, which keeps the equals and hashCode
    // contract.
    return Objects.hash(securitySchemeName, description, getType());
  }
}
