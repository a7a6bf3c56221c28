package com.garletia.connectors.ws.api.client.proxy;

import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/**
 * A proxy that authenticates with NTLM.
 */
public interface NtlmProxyConfig extends ProxyConfig.NtlmProxyConfig {
}
