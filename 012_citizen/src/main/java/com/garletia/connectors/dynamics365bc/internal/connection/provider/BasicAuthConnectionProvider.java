/*
 * Authenticates each request with HTTP basic credentials sent preemptively. Instances come only
 * from Builder, whose setters fill the base URI, user name, password and TLS group on one provider
 * that build then returns.
 */
package com.garletia.connectors.dynamics365bc.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;

import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/** Basic authentication (user name and web service access key). */
public class BasicAuthConnectionProvider extends BaseConnectionProvider {

  private String username;
  private String password;

  private BasicAuthConnectionProvider(BaseConnectionProviderConfiguration config) {
    super(config);
  }

  @Override
  protected HttpAuthentication authentication() {
    // Preemptive, so credentials go out with the first request instead of after a 401 challenge; a
    // new authentication object is built from the current fields on each connect.
    return HttpAuthentication.basic(username, password).preemptive(true).build();
  }

  /**
   * build returns the same provider each time, so calling a setter after build still changes the
   * provider already handed out.
   */
  public static class Builder {
    private final BasicAuthConnectionProvider provider;

    public Builder(BaseConnectionProviderConfiguration config) {
      provider = new BasicAuthConnectionProvider(config);
    }

    public Builder withBaseUri(String baseUri) { provider.baseUri = baseUri; return this; }
    public Builder withUsername(String username) { provider.username = username; return this; }
    public Builder withPassword(String password) { provider.password = password; return this; }
    public Builder withTlsConfig(TlsParameterGroup tls) { provider.tlsConfig = tls; return this; }

    public BasicAuthConnectionProvider build() {
      return provider;
    }
  }
}
