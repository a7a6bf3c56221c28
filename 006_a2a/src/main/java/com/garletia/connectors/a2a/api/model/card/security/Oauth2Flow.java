package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Base abstract class for OAuth2 flows. All OAuth2 flow types must extend this class.
 */

public abstract class Oauth2Flow {

  /**
   * The refresh URL to be used for obtaining refresh tokens
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Refresh URL")
  @Summary("The refresh URL to be used for obtaining refresh tokens")
  private String refreshUrl;

  /**
   * The available oauth2Scopes for the OAuth2 security scheme
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Scopes")
  @Summary("The available oauth2Scopes for the OAuth2 security scheme")
  private List<Oauth2Scope> oauth2Scopes;

  /**
   * Gets the type of the OAuth2 flow.
   *
   * @return the type of the OAuth2 flow
   */
  public abstract String getType();

  /**
   * Creates a deep copy of this OAuth2 flow instance.
   *
   * @return a deep copy of this {@link Oauth2Flow} instance
   */
  public abstract Oauth2Flow copy();

  /**
   * Gets the refresh URL.
   *
   * @return the refresh URL
   */
  public String getRefreshUrl() {
    return refreshUrl;
  }

  /**
   * Sets the refresh URL.
   *
   * @param refreshUrl the refresh URL
   */
  public void setRefreshUrl(String refreshUrl) {
    this.refreshUrl = refreshUrl;
  }

  /**
   * Gets the available oauth2Scopes.
   *
   * @return the list of oauth2Scopes
   */
  public List<Oauth2Scope> getOauth2Scopes() {
    // Returns the list that is stored, not a copy, so changes made by a caller show up in this
    // flow; it may be null.
    return oauth2Scopes;
  }

  /**
   * Sets the available oauth2Scopes.
   *
   * @param oauth2Scopes the list of oauth2Scopes
   */
  public void setOauth2Scopes(List<Oauth2Scope> oauth2Scopes) {
    // The list is kept by reference and may be null; subclass copy methods build new lists so that
    // copies do not share it.
    this.oauth2Scopes = oauth2Scopes;
  }

  @Override
  public boolean equals(Object object) {
    // This uses instanceof, not an exact class check, so flows of two different types that have
    // the same refresh URL and scopes are equal at this level; subclasses add their own type
    // check.
    if (object instanceof Oauth2Flow) {
      Oauth2Flow abstractOauth2Flow = (Oauth2Flow) object;
      return (Objects.equals(refreshUrl, abstractOauth2Flow.refreshUrl) &&
          Objects.equals(oauth2Scopes, abstractOauth2Flow.oauth2Scopes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hash(refreshUrl, oauth2Scopes);
  }
}
