package com.garletia.connectors.sap.successfactors.api.proxy;

import org.mule.runtime.http.api.client.proxy.ProxyConfig;

/**
 * Interface for HTTP proxy configurations.
 */
public interface HttpProxyConfig extends ProxyConfig {

}
