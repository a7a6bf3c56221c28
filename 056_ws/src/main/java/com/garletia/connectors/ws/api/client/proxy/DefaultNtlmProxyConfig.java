package com.garletia.connectors.ws.api.client.proxy;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * An HTTP proxy for outbound sockets that authenticates with NTLM.
 */
public class DefaultNtlmProxyConfig extends DefaultProxyConfig implements HttpProxyConfig.HttpNtlmProxyConfig {

  @Parameter
  private String ntlmDomain;

  @Override
  public String getNtlmDomain() {
    return ntlmDomain;
  }
}
