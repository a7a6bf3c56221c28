/*
 * Builds connections that use the OAuth 2.0 authorization-code grant, with the token URL,
 * authorization URL and BigQuery scope fixed in the annotation. connect creates and starts an HTTP
 * client and wraps it in an OAuthRestConnection. The OAuth state and its resource owner id go into
 * that connection as well. validate and disconnect are delegated to the connection.
 */
package com.garletia.connectors.google.bigquery.internal.connection.provider;

import com.garletia.connectors.google.bigquery.internal.connection.OAuthRestConnection;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;

import javax.inject.Inject;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;

/**
 * OAuth 2.0 authorization-code connection; the host keeps and refreshes the token.
 */
@Alias("oauth")
@AuthorizationCode(accessTokenUrl = "https://oauth2.googleapis.com/token",
    authorizationUrl = "https://accounts.google.com/o/oauth2/auth",
    defaultScopes = "https://www.googleapis.com/auth/bigquery")
public class OAuthConnectionProvider implements CachedConnectionProvider<RestConnection> {

  @Parameter
  @Optional(defaultValue = "https://bigquery.googleapis.com/bigquery/v2")
  private String baseUri;

  @Parameter
  private String projectId;

  /**
   * Optional and not evaluated as an expression, so it reaches the connection as the fixed string
   * given.
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private String refreshTokenCondition;

  /**
   * Carries no parameter annotation; the host fills it from the authorization-code flow before
   * connect, which reads the resource owner id from it.
   */
  private AuthorizationCodeState oauthState;

  @Inject
  private HttpService httpService;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Override
  public RestConnection connect() {
    HttpClient client = httpService.getClientFactory().create(new HttpClientConfiguration.Builder().setName("bigquery").build());
    // The client is started before it is handed to the connection, whose disconnect stops it.
    client.start();
    // Each connect builds a new client, so disconnect has to be called for every connection made.
    return new OAuthRestConnection(baseUri, projectId, "bigquery", client, null, new MultiMap<>(), new MultiMap<>(), oauthState,
                                   oauthState.getResourceOwnerId(), expressionLanguage, refreshTokenCondition);
  }

  @Override
  public void disconnect(RestConnection connection) {
    connection.disconnect();
  }

  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    return connection.validate();
  }
}
