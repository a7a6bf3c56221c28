/*
 * Provider for basic authentication. It hands the configured user name and password to a
 * BasicAuthentication each time the base class opens a connection.
 */
package com.garletia.connectors.http.citizen.internal.request.connection.provider;

import com.garletia.connectors.http.citizen.internal.request.connection.authentication.BasicAuthentication;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.sdk.api.annotation.semantics.connectivity.BasicAuth;

/**
 * Basic connection provider for REST APIs with basic auth.
 */
@Alias("basic")
@DisplayName("Basic Authentication")
@BasicAuth
public class BasicConnectionProvider extends AbstractConnectionProvider {

  @Parameter
  @DisplayName("User Name")
  private String username;

  @Parameter
  @Password
  private String password;

  @Override
  public Authentication createAuthentication() {
    // A new instance is built on every connect, so each client has its own authentication object
    // with the same credentials.
    return new BasicAuthentication(username, password);
  }
}
