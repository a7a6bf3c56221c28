/*
 * Builds an NTLM authentication from the username, password, domain and optional workstation, and
 * hands it to the subclass's connect. It follows the same pattern as the basic-credentials
 * provider, but the abstract method takes the NTLM-specific authentication type. Domain is
 * required; workstation is not.
 */
package com.garletia.connectors.http.commons.connection.provider.credentials.ntlm;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;
import com.garletia.connectors.http.commons.connection.provider.AbstractHttpConnectionProvider;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * Username, password, domain and workstation answered to the server's NTLM challenge.
 */
public abstract class NtlmLoginCredentialsConnectionProvider<C extends ConnectorHttpConnection>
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

  @Parameter
  @Placement(order = 3)
  @DisplayName("Domain")
  private String domain;

  /**
   * Optional with no default, so it reaches the NTLM builder as null when not configured.
   */
  @Parameter
  @Optional
  @Placement(order = 4)
  @DisplayName("Workstation")
  private String workstation;

  @Override
  public C connect(HttpClient httpClient) {
    // The builder chain sets domain and workstation after user and password, and the built result
    // goes to the abstract overload below.
    return connect(httpClient, HttpAuthentication.ntlm(username, password).domain(domain).workstation(workstation).build());
  }

  /**
   * Taking the NTLM type lets subclasses read domain and workstation without a cast.
   */
  public abstract C connect(HttpClient httpClient, HttpAuthentication.HttpNtlmAuthentication authentication);

}
