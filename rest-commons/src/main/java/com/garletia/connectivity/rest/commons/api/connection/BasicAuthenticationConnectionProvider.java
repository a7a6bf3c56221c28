/*
 * Turns the username and password parameters into the authentication that connect hands to each
 * new connection.
 */
package com.garletia.connectivity.rest.commons.api.connection;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * A connection authenticated with HTTP basic credentials, sent with every request.
 */
public abstract class BasicAuthenticationConnectionProvider extends BaseConnectionProvider {

  @Parameter
  @DisplayName("Username")
  @Summary("The username to authenticate the requests")
  private String username;

  @Parameter
  @Password
  @DisplayName("Password")
  @Summary("The password to authenticate the requests")
  private String password;

  @Override
  protected HttpAuthentication buildAuthentication() {
    // Built again on each connect. Preemptive means the Authorization header goes out with the
    // first request instead of waiting for a 401 challenge.
    return HttpAuthentication.basic(username, password).preemptive(true).build();
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }
}
