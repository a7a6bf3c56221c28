/*
 * A connection provider for the OAuth authorization-code grant that can only be built through its
 * nested Builder. It returns no HTTP authentication, and its connect takes the base connection and
 * attaches the grant state, which makes that connection send a bearer header on each request. The
 * Builder writes straight into one provider instance and build returns that same instance, so
 * setters called after build still change it.
 */
package com.garletia.connectors.dynamics365bc.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/** OAuth 2.0 authorization code: each request carries the grant's access token. */
public class OAuthcConnectionProvider extends BaseConnectionProvider {

  /**
   * Set only through the Builder; if it stays null, the connection it is attached to sends no
   * bearer header.
   */
  private AuthorizationCodeState oauthState;

  /**
   * Private, so instances come only from the Builder.
   */
  private OAuthcConnectionProvider(BaseConnectionProviderConfiguration config) {
    super(config);
  }

  @Override
  protected HttpAuthentication authentication() {
    // No HTTP-level authentication is given, because the bearer header comes from the grant state
    // on the connection.
    return null;
  }

  /** The token is read for each request, so one refreshed after connect is the one sent. */
  @Override
  public MicrosoftRestConnection connect() throws ConnectionException {
    return super.connect().withOAuthState(oauthState);
  }

  public static class Builder {
    private final OAuthcConnectionProvider provider;

    public Builder(BaseConnectionProviderConfiguration config) {
      provider = new OAuthcConnectionProvider(config);
    }

    public Builder withBaseUri(String baseUri) { provider.baseUri = baseUri; return this; }
    public Builder withTlsConfig(TlsParameterGroup tls) { provider.tlsConfig = tls; return this; }
    public Builder withOauthState(AuthorizationCodeState state) { provider.oauthState = state; return this; }

    public OAuthcConnectionProvider build() {
      return provider;
    }
  }
}
