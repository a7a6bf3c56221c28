package com.garletia.connectors.splunk.api.proxy;

import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/**
 * Interface for HTTP proxy configurations.
 */
public interface HttpProxyConfig extends ProxyConfig {

}
