package com.garletia.connectors.ws.api.client.proxy;

import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/**
 * Marker interface which identifies {@link ProxyConfig} implementations as HTTP client proxy configurations.
 */
public interface HttpProxyConfig extends ProxyConfig {

  /**
   * Specialization of {@link HttpProxyConfig} and {@link NtlmProxyConfig}
   */
  interface HttpNtlmProxyConfig extends HttpProxyConfig, NtlmProxyConfig {

  }
}
