package com.garletia.connectors.dynamics365bc.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/** OAuth 2.0 authorization code: each request carries the grant's access token. */
public class OAuthcConnectionProvider extends BaseConnectionProvider {

  /**
   * Must be set before connect. A null state throws NullPointerException when headers are built.
   */
  private AuthorizationCodeState oauthState;

  private OAuthcConnectionProvider(BaseConnectionProviderConfiguration config) {
    super(config);
  }

  /**
   * No HTTP authentication here, because the bearer token travels in the Authorization header
   * instead.
   */
  @Override
  protected HttpAuthentication authentication() {
    return null;
  }

  @Override
  protected MultiMap<String, String> headers() {
    // Builds a new map so that adding the token does not change the shared defaultHeaders.
    MultiMap<String, String> headers = new MultiMap<>();
    if (config.defaultHeaders != null) {
      config.defaultHeaders.keySet().forEach(k -> headers.put(k, config.defaultHeaders.get(k)));
    }
    // The token is read when connect runs, so the header value is fixed at that moment for that
    // connection.
    headers.put("Authorization", "Bearer " + oauthState.getAccessToken());
    return headers;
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
