/*
 * Represents the password OAuth2 flow: a token URL declared here, plus a refresh URL and scopes
 * inherited from Oauth2Flow, with the type fixed to "password". copy rebuilds every one of these,
 * duplicating each scope, and equals compares the token URL and scopes on top of the parent's
 * check.
 */
package com.garletia.connectors.a2a.api.model.card.security;

import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Configuration details for a supported OAuth Flow
 */
@DisplayName("Password Oauth2 Flows")
public class PasswordOauth2Flows extends Oauth2Flow {

  @Parameter
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Token URL")
  @Summary("The token URL to be used for this flow")
  private String tokenUrl;

  private final String type = "password";

  @Override
  public String getType() {
    return type;
  }

  @Override
  public PasswordOauth2Flows copy() {
    PasswordOauth2Flows copy = new PasswordOauth2Flows();
    copy.tokenUrl = this.tokenUrl;
    copy.setRefreshUrl(this.getRefreshUrl());
    // A null scope list stays null in the copy rather than becoming an empty list.
    if (this.getOauth2Scopes() != null) {
      // Each scope is copied through Oauth2Scope::copy into a new list, so changing the copy's
      // scopes leaves the original untouched.
      copy.setOauth2Scopes(this.getOauth2Scopes().stream().map(Oauth2Scope::copy).collect(Collectors.toList()));
    }
    return copy;
  }

  public String getTokenUrl() {
    return tokenUrl;
  }

  public void setTokenUrl(String tokenUrl) {
    this.tokenUrl = tokenUrl;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof PasswordOauth2Flows passwordOauth2Flows) {
      // Scopes are compared as lists, so the same scopes in a different order make the flows
      // unequal.
      return super.equals(object) && Objects.equals(tokenUrl, passwordOauth2Flows.tokenUrl)
          && Objects.equals(getOauth2Scopes(), passwordOauth2Flows.getOauth2Scopes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Scopes are not added here; two flows that are equal also have equal token URLs, so their
    // hashes agree whenever the parent's hash agrees.
    return Objects.hash(super.hashCode(), tokenUrl);
  }
}
