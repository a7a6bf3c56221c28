package com.garletia.connectors.ws.api.client.proxy;

/**
 * An HTTP proxy for outbound sockets.
 */
public class DefaultProxyConfig extends org.mule.extension.http.api.request.proxy.DefaultProxyConfig
    implements HttpProxyConfig {
}
