package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Configuration for OAuth2 flows.
 */
@DisplayName("OAuth2 Flows")
public class Oauth2Flows {

  /**
   * Configuration for implicit OAuth2 flow
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Implicit Flow")
  @Summary("Configuration for implicit OAuth2 flow")
  private ImplicitOauth2Flows implicit;

  /**
   * Configuration for password OAuth2 flow
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Password Flow")
  @Summary("Configuration for password OAuth2 flow")
  private PasswordOauth2Flows password;

  /**
   * Configuration for client credentials OAuth2 flow
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Client Credentials Flow")
  @Summary("Configuration for client credentials OAuth2 flow")
  private ClientCredentialsOauth2Flows clientCredentials;

  /**
   * Configuration for authorization code OAuth2 flow
   */
  @Parameter
  @Optional
  @Expression(NOT_SUPPORTED)
  @DisplayName("Authorization Code Flow")
  @Summary("Configuration for authorization code OAuth2 flow")
  private AuthorizationCodeOauth2Flows authorizationCode;

  /**
   * Creates a deep copy of this OAuth2 flows configuration.
   *
   * @return a deep copy of this {@link Oauth2Flows} instance
   */
  public Oauth2Flows copy() {
    // Each flow is copied with its own copy method, so the new object shares no mutable flow or
    // scope objects with this one; a missing flow stays null.
    Oauth2Flows copy = new Oauth2Flows();
    copy.implicit = this.implicit != null ? this.implicit.copy() : null;
    copy.password = this.password != null ? this.password.copy() : null;
    copy.clientCredentials = this.clientCredentials != null ? this.clientCredentials.copy() : null;
    // Every flow is optional, so each one is null-checked on its own, and any mix of present and
    // absent flows is copied as it is.
    copy.authorizationCode = this.authorizationCode != null ? this.authorizationCode.copy() : null;
    return copy;
  }

  /**
   * Gets the implicit OAuth2 flow configuration.
   *
   * @return the implicit flow configuration
   */
  public ImplicitOauth2Flows getImplicit() {
    return implicit;
  }

  /**
   * Sets the implicit OAuth2 flow configuration.
   *
   * @param implicit the implicit flow configuration
   */
  public void setImplicit(ImplicitOauth2Flows implicit) {
    this.implicit = implicit;
  }

  /**
   * Gets the password OAuth2 flow configuration.
   *
   * @return the password flow configuration
   */
  public PasswordOauth2Flows getPassword() {
    return password;
  }

  /**
   * Sets the password OAuth2 flow configuration.
   *
   * @param password the password flow configuration
   */
  public void setPassword(PasswordOauth2Flows password) {
    this.password = password;
  }

  /**
   * Gets the client credentials OAuth2 flow configuration.
   *
   * @return the client credentials flow configuration
   */
  public ClientCredentialsOauth2Flows getClientCredentials() {
    return clientCredentials;
  }

  /**
   * Sets the client credentials OAuth2 flow configuration.
   *
   * @param clientCredentials the client credentials flow configuration
   */
  public void setClientCredentials(ClientCredentialsOauth2Flows clientCredentials) {
    this.clientCredentials = clientCredentials;
  }

  /**
   * Gets the authorization code OAuth2 flow configuration.
   *
   * @return the authorization code flow configuration
   */
  public AuthorizationCodeOauth2Flows getAuthorizationCode() {
    return authorizationCode;
  }

  /**
   * Sets the authorization code OAuth2 flow configuration.
   *
   * @param authorizationCode the authorization code flow configuration
   */
  public void setAuthorizationCode(AuthorizationCodeOauth2Flows authorizationCode) {
    this.authorizationCode = authorizationCode;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Oauth2Flows) {
      Oauth2Flows oauth2Flows = (Oauth2Flows) object;
      // Two flows objects are equal only if each of the four flows is equal, with two nulls
      // counting as equal; each flow's equals method requires the same subclass.
      return Objects.equals(implicit, oauth2Flows.implicit) &&
          Objects.equals(password, oauth2Flows.password) &&
          Objects.equals(clientCredentials, oauth2Flows.clientCredentials) &&
          Objects.equals(authorizationCode, oauth2Flows.authorizationCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, and null flows are allowed.
    return Objects.hash(implicit, password, clientCredentials, authorizationCode);
  }

}
