/*
 * Supplies the connect hook of TlsAwareNtlmLoginCredentialsConnectionProvider by wrapping the
 * received client and NTLM authentication in a plain ConnectorHttpConnection.
 */
package com.garletia.connectors.http.commons.connection.provider.credentials.ntlm;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@DisplayName("NTLM Login credentials connection")
@Alias("ntlm-connection")
public class DefaultTlsAwareNtlmLoginCredentialsConnectionProvider
    extends TlsAwareNtlmLoginCredentialsConnectionProvider<ConnectorHttpConnection> {

  /**
   * Shares the ntlm-connection alias and display name with
   * DefaultNtlmLoginCredentialsConnectionProvider. The NTLM authentication is kept as a plain
   * HttpAuthentication with an empty header map.
   */
  @Override
  public ConnectorHttpConnection connect(HttpClient httpClient, HttpAuthentication.HttpNtlmAuthentication authentication) {
    return new ConnectorHttpConnection(httpClient, authentication);
  }

}
