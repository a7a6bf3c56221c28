/*
 * Supplies username-and-password sign-in for the SOAP provider. Both inherited hooks build HTTP
 * basic authentication from the two configured parameters and delegate to narrower abstract
 * overloads that also take that authentication. Because the fields are private, subclasses receive
 * the credentials only as an HttpAuthentication, once during login and again when the connection
 * object is built.
 */
package com.garletia.connectors.soap.connection.provider.credentials;

import com.garletia.connectors.soap.connection.ConnectorSoapConnection;
import com.garletia.connectors.soap.connection.provider.AbstractSoapConnectionProvider;
import com.garletia.connectors.soap.connection.provider.LoginResult;

import java.util.Map;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.soap.api.client.SoapClient;

/**
 * Base implementation of {@link AbstractSoapConnectionProvider} that logs in to the soap service using a username and password.
 */
public abstract class LoginCredentialsSoapConnectionProvider<CONNECTION extends ConnectorSoapConnection, SESSION>
    extends AbstractSoapConnectionProvider<CONNECTION, SESSION> {

  /**
   * Shown first in the configuration form, ahead of the password.
   */
  @Parameter
  @Placement(order = 1)
  @DisplayName("Username")
  private String username;

  /**
   * Marked as a password so the runtime treats it as a secret value in the configuration form.
   */
  @Parameter
  @Password
  @Placement(order = 2)
  @DisplayName("Password")
  private String password;

  /**
   * Builds a fresh basic authentication object rather than reusing the one from login; the session
   * value passes through unchanged.
   */
  @Override
  protected CONNECTION connect(HttpClient httpClient, SESSION sessionId, Map<String, SoapClient> soapClients)
      throws ConnectionException {
    return connect(httpClient, sessionId, soapClients, HttpAuthentication.basic(username, password).build());
  }

  /**
   * Final hook for subclasses; the map holds one started client per service name returned by
   * login.
   */
  public abstract CONNECTION connect(HttpClient httpClient, SESSION sessionId, Map<String, SoapClient> soapClients,
                                     HttpAuthentication authenticationAdapter)
      throws ConnectionException;

  /**
   * Invoked first by the inherited connect; the definitions in the returned result decide which
   * SOAP clients get created.
   */
  @Override
  protected LoginResult<SESSION> login(HttpClient client) throws ConnectionException {
    return login(client, HttpAuthentication.basic(username, password).build());
  }

  /**
   * Establishes the connection against the given login operation uri.
   */
  protected abstract LoginResult<SESSION> login(HttpClient httpClient, HttpAuthentication authentication)
      throws ConnectionException;
}
