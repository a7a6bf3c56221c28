package com.garletia.connectors.sap.successfactors.api.proxy;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/**
 * An HTTP proxy that authenticates with NTLM in the given domain.
 */
public class NtlmProxyConfig extends DefaultHttpProxyConfig implements ProxyConfig.NtlmProxyConfig {

  @Parameter
  private String ntlmDomain;

  @Override
  public String getNtlmDomain() {
    return ntlmDomain;
  }
}
