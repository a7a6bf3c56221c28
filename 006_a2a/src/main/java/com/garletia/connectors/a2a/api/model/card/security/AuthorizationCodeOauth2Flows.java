package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Configuration for authorization code OAuth2 flow.
 */
@DisplayName("Authorization Code Oauth2 Flows")
public class AuthorizationCodeOauth2Flows extends Oauth2Flow {

  /**
   * The authorization URL to be used for this flow
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Authorization URL")
  @Summary("The authorization URL to be used for this flow")
  private String authorizationUrl;

  /**
   * The token URL to be used for this flow
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Token URL")
  @Summary("The token URL to be used for this flow")
  private String tokenUrl;

  /**
   * The authorization code oauth2 type, always "authorizationCode"
   */
  private final String type = "authorizationCode";

  @Override
  public String getType() {
    // Returns a literal, so the type field does not affect the value that is returned.
    return "authorizationCode";
  }

  /**
   * Creates a deep copy of this authorization code OAuth2 flow.
   *
   * @return a deep copy of this {@link AuthorizationCodeOauth2Flows} instance
   */
  @Override
  public AuthorizationCodeOauth2Flows copy() {
    AuthorizationCodeOauth2Flows copy = new AuthorizationCodeOauth2Flows();
    // Copy AuthorizationCodeOauth2Flows-specific fields
    copy.authorizationUrl = this.authorizationUrl; // String is immutable
    copy.tokenUrl = this.tokenUrl; // String is immutable
    copy.setRefreshUrl(this.getRefreshUrl()); // String is immutable
    // Each scope is copied one by one, so the copy never shares the scope list or its elements; a
    // null list stays null.
    if (this.getOauth2Scopes() != null) {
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

  /**
   * Gets the token URL.
   *
   * @return the token URL
   */
  public String getTokenUrl() {
    return tokenUrl;
  }

  /**
   * Sets the token URL.
   *
   * @param tokenUrl the token URL
   */
  public void setTokenUrl(String tokenUrl) {
    this.tokenUrl = tokenUrl;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof AuthorizationCodeOauth2Flows) {
      AuthorizationCodeOauth2Flows authorizationCodeOauth2Flows = (AuthorizationCodeOauth2Flows) object;
      // The superclass already compares the refresh URL and scopes, so the scope check repeated
      // here does not change the result.
      return super.equals(object) &&
          Objects.equals(authorizationUrl, authorizationCodeOauth2Flows.authorizationUrl) &&
          Objects.equals(tokenUrl, authorizationCodeOauth2Flows.tokenUrl) &&
          Objects.equals(getOauth2Scopes(), authorizationCodeOauth2Flows.getOauth2Scopes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Scopes are hashed by the superclass, so they are not listed here.
    return Objects.hash(super.hashCode(), authorizationUrl, tokenUrl);
  }

}
