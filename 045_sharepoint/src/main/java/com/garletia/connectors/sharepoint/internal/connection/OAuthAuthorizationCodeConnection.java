/*
 * Authorization-code OAuth connection that keeps the state it is given and reads the access token
 * from it on each call. The base class's error mapping also checks this state to decide whether a
 * 401 can become a token-expired signal.
 */
package com.garletia.connectors.sharepoint.internal.connection;

import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;

import java.net.URL;

import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;

public class OAuthAuthorizationCodeConnection extends OAuthSharepointConnection {

  private final AuthorizationCodeState authorizationCodeState;

  public OAuthAuthorizationCodeConnection(URL serviceURL, HttpClientContextPair httpClientContextPair,
                                          AuthorizationCodeState authorizationCodeState) {
    super(serviceURL, httpClientContextPair);
    this.authorizationCodeState = authorizationCodeState;
  }

  public AuthorizationCodeState getAuthorizationCodeState() {
    return authorizationCodeState;
  }

  /**
   * The token is read at call time, not cached, so whatever the state currently holds is returned.
   */
  @Override
  public String getAccessToken() {
    return getAuthorizationCodeState().getAccessToken();
  }

}
