/*
 * Supplies the connect hook of NtlmLoginCredentialsConnectionProvider by wrapping the received
 * client and NTLM authentication in a plain ConnectorHttpConnection.
 */
package com.garletia.connectors.http.commons.connection.provider.credentials.ntlm;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@DisplayName("NTLM Login credentials connection")
@Alias("ntlm-connection")
public class DefaultNtlmLoginCredentialsConnectionProvider
    extends NtlmLoginCredentialsConnectionProvider<ConnectorHttpConnection> {

  /**
   * The NTLM authentication is stored as a general HttpAuthentication, and the connection carries
   * an empty authentication-header map.
   */
  @Override
  public ConnectorHttpConnection connect(HttpClient httpClient, HttpAuthentication.HttpNtlmAuthentication authentication) {
    return new ConnectorHttpConnection(httpClient, authentication);
  }

}
