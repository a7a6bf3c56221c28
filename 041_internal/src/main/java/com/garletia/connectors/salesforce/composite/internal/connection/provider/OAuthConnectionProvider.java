/*
 * Authorization-code OAuth provider. connect takes the access token from authorizationCodeState
 * and the instance URL captured from the callback, and rebuilds from them the token-response map
 * that the connection classes read. If either value is missing, connect fails with a
 * ConnectionException before any connection is built.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.provider;

import com.google.common.collect.ImmutableMap;
import com.garletia.connectors.salesforce.composite.internal.connection.MutualTlsCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnectionImpl;

import java.text.MessageFormat;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.OAuthCallbackValue;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;

@AuthorizationCode(
                   authorizationUrl = "https://login.salesforce.com/services/oauth2/authorize",
                   accessTokenUrl = "https://login.salesforce.com/services/oauth2/token")
@Alias("config-with-oauth")
@DisplayName("OAuth v2.0")
public class OAuthConnectionProvider extends AbstractOAuthConnectionProvider
    implements CachedConnectionProvider<SalesforceCompositeConnection> {

  /**
   * MessageFormat.format fills {0} with the name of the missing field.
   */
  private static final String COULD_NOT_EXTRACT_FIELD =
      "Not able to extract \"{0}\" neither from response returned on callback nor from an object store.";
  /**
   * Taken from the instance_url field of the token callback payload.
   */
  @OAuthCallbackValue(expression = "#[payload.instance_url]")
  private String instanceId;

  private AuthorizationCodeState authorizationCodeState;
  private static final String TOKEN_TYPE = "Bearer";

  @Override
  public SalesforceCompositeConnection connect() throws ConnectionException {
    // A null access token or instance URL ends the call with a ConnectionException that names the
    // missing field.
    String oAuth2AccessToken = Optional.ofNullable(authorizationCodeState.getAccessToken())
        .orElseThrow(() -> new ConnectionException(MessageFormat.format(COULD_NOT_EXTRACT_FIELD, "accessToken")));
    String oAuth2instanceId = Optional.ofNullable(instanceId)
        .orElseThrow(() -> new ConnectionException(MessageFormat.format(COULD_NOT_EXTRACT_FIELD, "instanceId")));

    // Rebuild the token response shape expected by the connection
    Map<String, Object> responseAsMap = ImmutableMap.of("access_token", oAuth2AccessToken,
                                                        "instance_url", oAuth2instanceId,
                                                        "token_type", TOKEN_TYPE);

    // The resource owner id is set on the one HttpClientService this provider shares, so the most
    // recent connect call decides the value held there.
    getHttpClientService().setResourceOwnerId(authorizationCodeState.getResourceOwnerId());

    // Unlike the bearer flows, this flow passes the authorization-code state on to the connection.
    return isMutualTlsEnabled()
        ? new MutualTlsCompositeConnection(responseAsMap, getHttpClientService(), authorizationCodeState)
        : new SalesforceCompositeConnectionImpl(responseAsMap, getHttpClientService(), authorizationCodeState);
  }
}
