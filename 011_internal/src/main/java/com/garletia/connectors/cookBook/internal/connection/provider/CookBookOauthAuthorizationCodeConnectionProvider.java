/*
 * Supplies OAuth authorization-code connections to the CookBook API. The authorize and token URLs
 * are fixed in the annotation at localhost:8081. The API base URI is a separate parameter, so
 * changing it does not move the OAuth endpoints. A connection is checked by requesting "/recipe"
 * with 200 as the only status code listed as valid.
 */
package com.garletia.connectors.cookBook.internal.connection.provider;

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
 * Connects to the CookBook API with the access token of the OAuth grant the runtime performs.
 */
@Alias("oauth-authorization-code")
@DisplayName("OAuth Authorization Code")
@AuthorizationCode(accessTokenUrl = "http://localhost:8081/oauth/token", authorizationUrl = "http://localhost:8081/oauth/authorize")
public class CookBookOauthAuthorizationCodeConnectionProvider extends BaseAuthorizationCodeConnectionProvider {

  /**
   * Used only for API calls; the OAuth URLs in the class annotation stay as written.
   */
  @Parameter
  @Optional(defaultValue = "http://localhost:8081")
  private String baseUri;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  /**
   * Validation runs over a connection built by the OAuth base class, so the check also fails if
   * the granted token is refused.
   */
  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    return validate(connection, ConnectionValidationSettings.builder("/recipe", getExpressionLanguage()).validStatusCodes(200).build());
  }
}
