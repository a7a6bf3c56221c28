/*
 * Client-credentials OAuth provider. The annotation declares the token endpoint, empty default
 * scopes and that client credentials go in a basic auth header. The state is handed to the base
 * class, which turns it into each request's bearer header.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.ClientCredentials;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.connectivity.oauth.ClientCredentialsState;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.extension.api.security.CredentialsPlacement;

/**
 * Connection provider that implements the Oauth2 client credentials flow.
 */
@Alias("client-credentials")
@DisplayName("OAuth 2.0 Client Credentials")
@ClientCredentials(tokenUrl = "https://fakeurl.com/services/oauth2/token",
                   defaultScopes = "", credentialsPlacement = CredentialsPlacement.BASIC_AUTH_HEADER)
public class Oauth2ClientCredentialsConnectionProvider extends OAuth2ConnectionProvider {

  /**
   * Never assigned in this class; getOauthState returns it unchanged to the base class.
   */
  private ClientCredentialsState clientCredentialsState;

  @Override
  protected OAuthState getOauthState() {
    return clientCredentialsState;
  }
}
