// Stand-in for the Mule HTTP service API: NtlmProxyConfigBuilder.
package org.mule.runtime.http.api.client.proxy;

import org.mule.runtime.http.api.client.proxy.ProxyConfig.NtlmProxyConfig;

public final class NtlmProxyConfigBuilder extends BaseProxyConfigBuilder<NtlmProxyConfig, NtlmProxyConfigBuilder> {

  private String ntlmDomain;

  public NtlmProxyConfigBuilder ntlmDomain(String ntlmDomain) {
    this.ntlmDomain = ntlmDomain;
    return this;
  }

  @Override
  public NtlmProxyConfig build() {
    if (host == null) {
      throw new IllegalStateException("A proxy host must be specified");
    }
    String domain = ntlmDomain;
    return new Ntlm(host, port, username, password, nonProxyHosts, domain);
  }

  private static final class Ntlm extends Simple implements NtlmProxyConfig {

    private final String ntlmDomain;

    Ntlm(String host, int port, String username, String password, String nonProxyHosts, String ntlmDomain) {
      super(host, port, username, password, nonProxyHosts);
      this.ntlmDomain = ntlmDomain;
    }

    @Override
    public String getNtlmDomain() {
      return ntlmDomain;
    }
  }
}
