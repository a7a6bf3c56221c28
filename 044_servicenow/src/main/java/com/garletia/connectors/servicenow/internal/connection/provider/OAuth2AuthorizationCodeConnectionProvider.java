/*
 * Supplies cached ServiceNow connections authorised with the OAuth 2.0 authorization code grant.
 * The runtime's OAuth support fills the token state field. connect hands that state to the OAuth
 * transport and builds a connection from the base class's shared settings and HTTP client.
 * Validation reports success without contacting the service, so an expired token only shows up
 * when a request gets a 401.
 */
package com.garletia.connectors.servicenow.internal.connection.provider;

import com.garletia.connectors.servicenow.api.transport.DefaultOAuthTransportConfiguration;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.connection.provider.data.ServiceNowSettings;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;

/**
 * Cached connection provider that authenticates against ServiceNow using the OAuth 2.0 authorization code grant.
 */
@AuthorizationCode(authorizationUrl = "https://{instance-id}.service-now.com/oauth_auth.do", accessTokenUrl = "https://{instance-id}.service-now.com/oauth_token.do")
@Alias("oauth2-auth-code-connection")
@DisplayName("OAuth 2.0 Authorization Code")
public class OAuth2AuthorizationCodeConnectionProvider extends AbstractConnectionProvider
    implements CachedConnectionProvider<ServiceNowConnection> {

  /**
   * NullSafe makes the runtime create a default instance when no transport is configured, so
   * connect can call its setter without a null check.
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Custom Transport Configuration")
  @Placement(tab = "Transport")
  @NullSafe
  @ExcludeFromConnectivitySchema
  private DefaultOAuthTransportConfiguration oauthTransport;

  /**
   * Filled by the runtime's OAuth support; holds the access token and resource owner id that the
   * transport reads on every request.
   */
  private AuthorizationCodeState authorizationCodeState;

  @Override
  public ServiceNowConnection connect() {
    // Must come before the connection is built, because the transport's buildDispatcher throws
    // when no state has been set.
    this.oauthTransport.setAuthorizationCodeState(authorizationCodeState);
    return new ServiceNowConnection(new ServiceNowSettings(serviceNowVersion, serviceAddress, userTables), schedulerService,
                                    httpClient, getEncoding(), oauthTransport, expressionExecutor, transformationService,
                                    extensionsClient, wsSecurity);
  }

  @Override
  public void disconnect(ServiceNowConnection connection) {
    connection.disconnect();
  }

  @Override
  public ConnectionValidationResult validate(ServiceNowConnection connection) {
    // Always succeeds; no request is made to check the token.
    return ConnectionValidationResult.success();
  }

}
