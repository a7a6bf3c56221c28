/*
 * Shared base for the OAuth 2.0 providers. It builds an Oauth2Authentication from the subclass's
 * OAuth state and the configured expired-token code, and the access token itself is read from that
 * state on each request.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import com.garletia.connectors.http.citizen.api.AccessTokenExpiredCode;
import com.garletia.connectors.http.citizen.internal.request.connection.authentication.Oauth2Authentication;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;

/**
 * Abstract connection provider that is inherited by all of the different OAuth2 flows (see provider's implementations).
 */
public abstract class OAuth2ConnectionProvider extends AbstractConnectionProvider {

  /**
   * Optional, and falls back to the _401 constant; the value is handed unchanged to the
   * authentication object.
   */
  @Parameter
  @Optional(defaultValue = "_401")
  @DisplayName("Access Token Expired Code")
  private AccessTokenExpiredCode accessTokenExpiredCode;

  @Override
  protected Authentication createAuthentication() {
    return new Oauth2Authentication(getOauthState(), accessTokenExpiredCode);
  }

  /**
   * Subclasses return the state object of their grant type, which holds the access token.
   */
  protected abstract OAuthState getOauthState();
}
