/*
 * Authorization-code OAuth provider. The annotation declares the token and authorization
 * endpoints, and getOauthState hands the runtime-held authorization state to the base class, which
 * turns it into request authentication.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;

/**
 * Connection provider that requires of a web enabled browser to complete the Oauth2 flow.
 */
@Alias("oauth2-auth-code")
@DisplayName("OAuth 2.0 Authorization Code")
@AuthorizationCode(accessTokenUrl = "https://fakeUrl.com/oauth/token", authorizationUrl = "https://fakeUrl.com/authorize")
public class Oauth2AuthCodeConnectionProvider extends OAuth2ConnectionProvider {

  /**
   * Never assigned in this class; getOauthState returns it as is.
   */
  private AuthorizationCodeState authorizationCodeState;

  @Override
  protected OAuthState getOauthState() {
    return authorizationCodeState;
  }
}
