// Stand-in for the Mule HTTP service API: ProxyConfigBuilder.
package org.mule.runtime.http.api.client.proxy;

public final class ProxyConfigBuilder extends BaseProxyConfigBuilder<ProxyConfig, ProxyConfigBuilder> {

  @Override
  public ProxyConfig build() {
    if (host == null) {
      throw new IllegalStateException("A proxy host must be specified");
    }
    return new Simple(host, port, username, password, nonProxyHosts);
  }
}
