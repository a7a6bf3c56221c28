package com.garletia.connectors.ws.api.client.proxy;

/**
 * An HTTP proxy for outbound sockets that authenticates with NTLM.
 */
public class DefaultNtlmProxyConfig extends org.mule.extension.http.api.request.proxy.DefaultNtlmProxyConfig
    implements HttpProxyConfig.HttpNtlmProxyConfig {
}
