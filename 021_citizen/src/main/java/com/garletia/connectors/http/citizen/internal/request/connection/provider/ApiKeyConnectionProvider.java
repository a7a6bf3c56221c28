/*
 * Provider whose requests carry an API key. On each connection the base class opens, the three
 * parameters below are passed unchanged into an ApiKeyAuthentication.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import com.garletia.connectors.http.citizen.api.ApiKeySentAs;
import com.garletia.connectors.http.citizen.internal.request.connection.authentication.ApiKeyAuthentication;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.semantics.connectivity.ApiKeyAuth;
import org.mule.sdk.api.annotation.semantics.security.ApiKey;

/**
 * Provider to support REST APIs that uses API-KEY as authentication mechanism
 */
@Alias("api-key")
@DisplayName("API Key")
@ApiKeyAuth
public class ApiKeyConnectionProvider extends AbstractConnectionProvider {

  @Parameter
  @DisplayName("Key Name")
  @ApiKey
  private String name;

  @Parameter
  @DisplayName("Key Value")
  @ApiKey
  private String value;

  /**
   * Defaults to HEADER when not configured, and ApiKeyAuthentication also falls back to HEADER if
   * this is null.
   */
  @Parameter
  @DisplayName("Sent As")
  @ApiKey
  private ApiKeySentAs sentAs = ApiKeySentAs.HEADER;

  @Override
  public Authentication createAuthentication() {
    // If name or value is null, the resulting authentication adds nothing to requests.
    return new ApiKeyAuthentication(name, value, sentAs);
  }
}
