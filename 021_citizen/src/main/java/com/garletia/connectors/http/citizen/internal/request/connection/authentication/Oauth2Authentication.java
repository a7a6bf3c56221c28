package com.garletia.connectors.http.citizen.internal.request.connection.authentication;

import com.garletia.connectors.http.citizen.api.AccessTokenExpiredCode;
import com.garletia.connectors.http.citizen.internal.request.connection.provider.Authentication;

import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Internal implementation of {@link Authentication} that sets a Oauth2 bearer as the {@code Authorization} header. The concrete
 * implementation of the oauth configuration is resolved at runtime through the component's {@link OAuthState}.
 */
public class Oauth2Authentication implements Authentication {

  private final OAuthState oauthState;
  private final AccessTokenExpiredCode accessTokenExpiredCode;

  public Oauth2Authentication(OAuthState oauthState, AccessTokenExpiredCode accessTokenExpiredCode) {
    this.oauthState = oauthState;
    this.accessTokenExpiredCode = accessTokenExpiredCode;
  }

  @Override
  public void authenticate(HttpRequestBuilder httpRequestBuilder) {
    // The token is read from the OAuth state on every call, not at construction, so a refreshed
    // access token reaches the next request.
    httpRequestBuilder.addHeader("Authorization", "Bearer " + oauthState.getAccessToken());
  }

  /**
   * Holds the configured response code that marks an expired token; authenticate itself never
   * reads it.
   */
  public AccessTokenExpiredCode getAccessTokenExpiredCode() {
    return accessTokenExpiredCode;
  }

  public OAuthState getOauthState() {
    return oauthState;
  }
}
