/*
 * Turns the configured username and password into a basic HttpAuthentication. It then hands that,
 * with the client, to the subclass's two-argument connect, which builds the concrete connection
 * type.
 */
package com.garletia.connectors.http.commons.connection.provider.credentials;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;
import com.garletia.connectors.http.commons.connection.provider.AbstractHttpConnectionProvider;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * Username and password sent as basic authentication on every request of the connection.
 */
public abstract class LoginCredentialsConnectionProvider<C extends ConnectorHttpConnection>
    extends AbstractHttpConnectionProvider<C> {

  @Parameter
  @Placement(order = 1)
  @DisplayName("Username")
  private String username;

  @Parameter
  @Password
  @Placement(order = 2)
  @DisplayName("Password")
  private String password;

  @Override
  public C connect(HttpClient httpClient) {
    // The authentication object is rebuilt from the current field values on each connect call.
    return connect(httpClient, HttpAuthentication.basic(username, password).build());
  }

  /**
   * Subclasses build the connection from the client and the finished authentication. The username
   * and password fields are private, so subclasses cannot read them directly.
   */
  public abstract C connect(HttpClient httpClient, HttpAuthentication authentication);

}
