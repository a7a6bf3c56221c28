// Stand-in for the Mule HTTP service API: HttpRequestOptions.
package org.mule.runtime.http.api.client;

import java.util.Optional;

import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/** Per-request options: timeout, redirects, authentication and proxy. */
public final class HttpRequestOptions {

  private final int responseTimeout;
  private final boolean followsRedirect;
  private final HttpAuthentication authentication;
  private final ProxyConfig proxyConfig;

  HttpRequestOptions(int responseTimeout, boolean followsRedirect, HttpAuthentication authentication, ProxyConfig proxyConfig) {
    this.responseTimeout = responseTimeout;
    this.followsRedirect = followsRedirect;
    this.authentication = authentication;
    this.proxyConfig = proxyConfig;
  }

  public static HttpRequestOptionsBuilder builder() {
    return new HttpRequestOptionsBuilder();
  }

  public static HttpRequestOptionsBuilder builder(HttpRequestOptions options) {
    return new HttpRequestOptionsBuilder().responseTimeout(options.responseTimeout).followsRedirect(options.followsRedirect)
        .authentication(options.authentication).proxyConfig(options.proxyConfig);
  }

  public int getResponseTimeout() {
    return responseTimeout;
  }

  public boolean isFollowsRedirect() {
    return followsRedirect;
  }

  public Optional<HttpAuthentication> getAuthentication() {
    return Optional.ofNullable(authentication);
  }

  public Optional<ProxyConfig> getProxyConfig() {
    return Optional.ofNullable(proxyConfig);
  }
}
