/*
 * Supplies an HTTP connection provider whose connect(HttpClient) passes the stored authorization
 * code state to the subclass's connect(HttpClient, AuthorizationCodeState), which builds the
 * connection.
 */
package com.garletia.connectors.http.commons.connection.provider.oauth;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;
import com.garletia.connectors.http.commons.connection.provider.AbstractHttpConnectionProvider;

import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.http.api.client.HttpClient;

public abstract class OAuth20ConnectionProvider<CONNECTION extends ConnectorHttpConnection>
    extends AbstractHttpConnectionProvider<CONNECTION> {

  /**
   * Handed unchanged to the subclass on every connect call.
   */
  private AuthorizationCodeState state;

  @Override
  public CONNECTION connect(HttpClient httpClient) {
    return connect(httpClient, state);
  }

  public abstract CONNECTION connect(HttpClient httpClient, AuthorizationCodeState state);

}
