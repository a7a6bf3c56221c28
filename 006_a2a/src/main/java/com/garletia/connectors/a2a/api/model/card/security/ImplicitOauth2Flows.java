package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Configuration for implicit OAuth2 flow.
 */
@DisplayName("Implicit Oauth2 Flows")
public class ImplicitOauth2Flows extends Oauth2Flow {

  /**
   * The authorization URL to be used for this flow
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Authorization URL")
  @Summary("The authorization URL to be used for this flow")
  private String authorizationUrl;

  /**
   * The implicit oauth2 type, always "implicit"
   */
  private final String type = "implicit";

  @Override
  public String getType() {
    return "implicit";
  }

  /**
   * Creates a deep copy of this implicit OAuth2 flow.
   *
   * @return a deep copy of this {@link ImplicitOauth2Flows} instance
   */
  @Override
  public ImplicitOauth2Flows copy() {
    ImplicitOauth2Flows copy = new ImplicitOauth2Flows();
    // Copy ImplicitOauth2Flows-specific fields
    copy.authorizationUrl = this.authorizationUrl; // String is immutable
    // The refresh URL is copied through its setter, which does no checking, so null is kept as
    // null.
    copy.setRefreshUrl(this.getRefreshUrl()); // String is immutable
    if (this.getOauth2Scopes() != null) {
      // Each scope gets a new object through Oauth2Scope.copy, so changing a copy's scopes never
      // touches the original.
      copy.setOauth2Scopes(this.getOauth2Scopes().stream()
          .map(Oauth2Scope::copy)
          .collect(Collectors.toList()));
    }
    return copy;
  }

  /**
   * Gets the authorization URL.
   *
   * @return the authorization URL
   */
  public String getAuthorizationUrl() {
    return authorizationUrl;
  }

  /**
   * Sets the authorization URL.
   *
   * @param authorizationUrl the authorization URL
   */
  public void setAuthorizationUrl(String authorizationUrl) {
    this.authorizationUrl = authorizationUrl;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ImplicitOauth2Flows) {
      ImplicitOauth2Flows implicitOauth2Flows = (ImplicitOauth2Flows) object;
      // The scopes are already compared by the superclass, so repeating the check here does not
      // change the result.
      return super.equals(object) &&
          Objects.equals(authorizationUrl, implicitOauth2Flows.authorizationUrl) &&
          Objects.equals(getOauth2Scopes(), implicitOauth2Flows.getOauth2Scopes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The authorization URL is added to the superclass hash of the refresh URL and scopes.
    return Objects.hash(super.hashCode(), authorizationUrl);
  }

}
