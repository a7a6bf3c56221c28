/*
 * Connection provider for Slack's authorization-code flow: the annotation fixes the authorize and
 * token endpoints and the default scopes, the optional base URI comes back through getBaseUri, and
 * validate probes /auth.test. It turns a rejected token into the same mapped error an operation
 * would raise.
 */
package com.garletia.connectors.slack.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseAuthorizationCodeConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectors.slack.internal.error.util.ErrorMapper;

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

  /**
   * Optional, defaulting to Slack's API root; getBaseUri returns it unchanged.
   */
  @Parameter
  @Optional(defaultValue = "https://slack.com/api")
  @DisplayName("Base Uri")
  private String baseUri;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  /**
   * Slack answers 200 with "ok":false for a bad token, so the body is checked too; that failure is
   * mapped like an operation's (SLACK:UNAUTHORIZED).
   */
  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    ConnectionValidationResult result = validate(connection, ConnectionValidationSettings
        .builder("/auth.test", getExpressionLanguage()).validStatusCodes(200)
        .addValidation("#[payload.ok == true]", INVALID_AUTH).build());
    // Only the invalid_auth failure is rebuilt: a valid result, or one that fails on its status or
    // with another message, is returned just as the inherited validate produced it.
    return result.isValid() || !INVALID_AUTH.equals(result.getMessage()) ? result
        : ConnectionValidationResult.failure(INVALID_AUTH,
                                             (Exception) ErrorMapper.mapErrorMessageToRestError(new Throwable(INVALID_AUTH)));
  }

  /**
   * This one value is both the validation's failure message and the value compared at the return,
   * so the two stay in step.
   */
  private static final String INVALID_AUTH = "invalid_auth";
}
