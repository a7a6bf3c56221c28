/*
 * Provider for bearer tokens. The configured token is wrapped in a BearerTokenAuthentication for
 * each connection, and that object sets it in every request's Authorization header.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import com.garletia.connectors.http.citizen.internal.request.connection.authentication.BearerTokenAuthentication;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Basic connection provider for REST APIs that use Bearer token as the authentication mechanism.
 */
@Alias("bearer-token")
@DisplayName("Bearer Token")
public class BearerTokenConnectionProvider extends AbstractConnectionProvider {

  @Parameter
  @DisplayName("Token")
  private String token;

  @Override
  public Authentication createAuthentication() {
    // The token is read at connect time, and all requests on that connection share it.
    return new BearerTokenAuthentication(token);
  }
}
