/*
 * Supplies OAuth client-credentials connections to the CookBook API. The token URL is fixed in the
 * annotation at localhost:8081. The API base URI is a separate parameter with the same default,
 * and changing it leaves the token URL unchanged. A connection is checked by requesting "/recipe"
 * with 200 as the only status code listed as valid.
 */
package com.garletia.connectors.cookBook.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseClientCredentialsConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.ClientCredentials;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Connects to the CookBook API with the access token of the OAuth grant the runtime performs.
 */
@Alias("oauth-client-credentials")
@DisplayName("OAuth Client Credentials")
@ClientCredentials(tokenUrl = "http://localhost:8081/oauth/token")
public class CookBookOauthClientCredentialsConnectionProvider extends BaseClientCredentialsConnectionProvider {

  /**
   * Affects only the API requests and not the token request named in the annotation.
   */
  @Parameter
  @Optional(defaultValue = "http://localhost:8081")
  private String baseUri;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  /**
   * The same check as the other CookBook providers, made with the connection the OAuth base class
   * supplies.
   */
  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    return validate(connection, ConnectionValidationSettings.builder("/recipe", getExpressionLanguage()).validStatusCodes(200).build());
  }
}
