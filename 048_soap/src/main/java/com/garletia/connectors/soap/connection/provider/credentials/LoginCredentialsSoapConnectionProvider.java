/*
 * Turns username and password parameters into HTTP basic authentication and hands it, with the
 * started SOAP clients, to a subclass that builds the connection.
 */
package com.garletia.connectors.soap.connection.provider.credentials;

import com.garletia.connectors.soap.connection.ConnectorSoapConnection;
import com.garletia.connectors.soap.connection.provider.AbstractSoapConnectionProvider;

import java.util.Map;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.soap.api.client.SoapClient;

public abstract class LoginCredentialsSoapConnectionProvider<C extends ConnectorSoapConnection>
    extends AbstractSoapConnectionProvider<C> {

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
  protected C connect(HttpClient httpClient, Map<String, SoapClient> soapClients) {
    return connect(httpClient, soapClients,
                   HttpAuthentication.basic(username, password).build());
  }

  /**
   * Subclasses decide how the authentication is attached to the connection they return.
   */
  public abstract C connect(HttpClient httpClient, Map<String, SoapClient> soapClients, HttpAuthentication authentication);

}
