package com.garletia.connectivity.rest.commons.api.connection.oauth;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.connectivity.oauth.ClientCredentialsState;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * A connection provider for the OAuth client credentials grant: the host obtains the token and
 * sets the state, whose access token each request carries.
 */
public abstract class BaseClientCredentialsConnectionProvider extends BaseConnectionProvider {

  /**
   * Set by the host, not by this class, so it may still be null when a connection is created.
   */
  private ClientCredentialsState oauthState;

  public ClientCredentialsState getOAuthState() {
    return oauthState;
  }

  /**
   * An expression over the response attributes that, when true, means the token must be
   * refreshed. A 401 answer always does.
   */
  protected String getRefreshTokenCondition() {
    // Null, the default, leaves a 401 as the only refresh trigger. A blank string acts the same
    // way.
    return null;
  }

  @Override
  protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication,
                                            MultiMap<String, String> defaultQueryParams,
                                            MultiMap<String, String> defaultHeaders) {
    // Client credentials have no resource owner, so the expired-token exception carries a null id.
    return new OAuthRestConnection(getBaseUri(), getConfigName(), httpClient, authentication, defaultQueryParams,
                                   defaultHeaders, oauthState, null, getExpressionLanguage(), getRefreshTokenCondition());
  }
}
