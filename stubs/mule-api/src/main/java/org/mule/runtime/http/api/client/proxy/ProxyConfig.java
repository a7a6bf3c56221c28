// Stand-in for the Mule HTTP service API: ProxyConfig.
package org.mule.runtime.http.api.client.proxy;

/** An HTTP proxy a client goes through. */
public interface ProxyConfig {

  static ProxyConfigBuilder builder() {
    return new ProxyConfigBuilder();
  }

  String getHost();

  int getPort();

  String getUsername();

  String getPassword();

  String getNonProxyHosts();

  interface NtlmProxyConfig extends ProxyConfig {

    static NtlmProxyConfigBuilder builder() {
      return new NtlmProxyConfigBuilder();
    }

    String getNtlmDomain();
  }
}
