// Stand-in for the Mule HTTP connector API: DefaultNtlmProxyConfig.
package org.mule.extension.http.api.request.proxy;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/** A proxy that authenticates with NTLM: the plain proxy settings plus the NTLM domain. */
public class DefaultNtlmProxyConfig extends DefaultProxyConfig implements ProxyConfig.NtlmProxyConfig {

  @Parameter
  private String ntlmDomain;

  @Override
  public String getNtlmDomain() {
    return ntlmDomain;
  }
}
