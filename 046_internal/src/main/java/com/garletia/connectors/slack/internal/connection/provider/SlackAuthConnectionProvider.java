package com.garletia.connectors.slack.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseAuthorizationCodeConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Slack OAuth v2 (authorization code); each request carries the granted token as a bearer token.
 */
@Alias("slack-auth-connection")
@DisplayName("Slack Auth Connection")
@AuthorizationCode(authorizationUrl = "https://slack.com/oauth/authorize",
    accessTokenUrl = "https://slack.com/api/oauth.access",
    defaultScopes = "channels:read chat:write users:read")
public class SlackAuthConnectionProvider extends BaseAuthorizationCodeConnectionProvider {

  @Parameter
  @Optional(defaultValue = "https://slack.com/api")
  @DisplayName("Base Uri")
  private String baseUri;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  /** Slack answers 200 with "ok":false for a bad token, so the body is checked too. */
  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    return validate(connection, ConnectionValidationSettings.builder("/auth.test", getExpressionLanguage())
        .validStatusCodes(200).addValidation("#[payload.ok == true]", "invalid_auth").build());
  }
}
