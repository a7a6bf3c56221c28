/*
 * Connects to SharePoint with the OAuth 2.0 authorization code grant, whose authorize and token
 * endpoints are declared on the class annotation. connect does no login of its own. It requires an
 * access token in the stored AuthorizationCodeState, then builds an
 * OAuthAuthorizationCodeConnection from the site URL, the shared HTTP client with a fresh context,
 * and that state.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.internal.connection.OAuthAuthorizationCodeConnection;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.utils.AuthUtils;

import java.net.URL;
import java.text.MessageFormat;

import org.apache.http.protocol.BasicHttpContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@AuthorizationCode(
    authorizationUrl = "https://login.microsoftonline.com/{tenant}/oauth2/v2.0/authorize",
    accessTokenUrl = "https://login.microsoftonline.com/{tenant}/oauth2/v2.0/token")
@Alias("oauth-authorization-code")
@DisplayName("OAuth v2.0 Authorization Code")
public class OAuthAuthorizationCodeGrantConnectionProvider extends AbstractSharepointConnectionProvider {

  private static final Logger logger = LoggerFactory.getLogger(OAuthAuthorizationCodeGrantConnectionProvider.class);

  /**
   * Holds the authorization result that connect reads; this class never assigns it.
   */
  private AuthorizationCodeState state;

  @Override
  public SharepointConnection connect() throws ConnectionException {
    try {

      // A missing token fails with the base pattern, giving "Could not extract field accessToken".
      if (state.getAccessToken() == null) {
        throw new ConnectionException(MessageFormat.format(COULD_NOT_EXTRACT_FIELD, "accessToken"));
      }

      URL serviceURL = AuthUtils.buildUrl(getSiteUrl());
      logger.info("Connection established!");
      // Each connection gets a new, empty BasicHttpContext; the token reaches the connection
      // through the state object instead.
      return new OAuthAuthorizationCodeConnection(serviceURL, new HttpClientContextPair(httpClient, new BasicHttpContext()),
                                                  state);
    } catch (ConnectionException e) {
      throw e;
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

}
