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
  private final boolean sendBodyAlways;

  HttpRequestOptions(int responseTimeout, boolean followsRedirect, HttpAuthentication authentication, ProxyConfig proxyConfig,
                     boolean sendBodyAlways) {
    this.responseTimeout = responseTimeout;
    this.followsRedirect = followsRedirect;
    this.authentication = authentication;
    this.proxyConfig = proxyConfig;
    this.sendBodyAlways = sendBodyAlways;
  }

  public static HttpRequestOptionsBuilder builder() {
    return new HttpRequestOptionsBuilder();
  }

  public static HttpRequestOptionsBuilder builder(HttpRequestOptions options) {
    return new HttpRequestOptionsBuilder().responseTimeout(options.responseTimeout).followsRedirect(options.followsRedirect)
        .authentication(options.authentication).proxyConfig(options.proxyConfig).sendBodyAlways(options.sendBodyAlways);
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

  public boolean shouldSendBodyAlways() {
    return sendBodyAlways;
  }
}
