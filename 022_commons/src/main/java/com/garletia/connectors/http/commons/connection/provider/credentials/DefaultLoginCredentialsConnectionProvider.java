/*
 * Supplies the connect hook of LoginCredentialsConnectionProvider by wrapping the client and
 * authentication it receives in a plain ConnectorHttpConnection.
 */
package com.garletia.connectors.http.commons.connection.provider.credentials;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@DisplayName("Login credentials connection")
@Alias("credentials-connection")
public class DefaultLoginCredentialsConnectionProvider extends LoginCredentialsConnectionProvider<ConnectorHttpConnection> {

  /**
   * The connection gets no extra authentication headers, because the two-argument constructor
   * supplies an empty map.
   */
  @Override
  public ConnectorHttpConnection connect(HttpClient httpClient, HttpAuthentication authentication) {
    return new ConnectorHttpConnection(httpClient, authentication);
  }

}
