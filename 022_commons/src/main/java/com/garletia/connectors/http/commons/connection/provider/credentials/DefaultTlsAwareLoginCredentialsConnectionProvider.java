/*
 * Supplies the connect hook of TlsAwareLoginCredentialsConnectionProvider by wrapping the received
 * client and authentication in a plain ConnectorHttpConnection.
 */
package com.garletia.connectors.http.commons.connection.provider.credentials;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@DisplayName("Login credentials connection")
@Alias("credentials-connection")
public class DefaultTlsAwareLoginCredentialsConnectionProvider
    extends TlsAwareLoginCredentialsConnectionProvider<ConnectorHttpConnection> {

  /**
   * Shares the credentials-connection alias and display name with
   * DefaultLoginCredentialsConnectionProvider, and sets no extra authentication headers.
   */
  @Override
  public ConnectorHttpConnection connect(HttpClient httpClient, HttpAuthentication authentication) {
    return new ConnectorHttpConnection(httpClient, authentication);
  }

}
