package com.garletia.connectors.cookBook.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.BearerTokenConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Connects to the CookBook API with a bearer token.
 */
@Alias("bearer")
@DisplayName("Bearer Auth")
public class CookBookBearerConnectionProvider extends BearerTokenConnectionProvider {

  /**
   * Returned unchanged by getBaseUri; a value ending in "/" would yield a double slash with paths
   * such as "/recipe".
   */
  @Parameter
  @Optional(defaultValue = "http://localhost:8081")
  private String baseUri;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  /**
   * Settings are built fresh on each call, using the provider's expression language.
   */
  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    return validate(connection, ConnectionValidationSettings.builder("/recipe", getExpressionLanguage()).validStatusCodes(200).build());
  }
}
