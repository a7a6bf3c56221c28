package com.garletia.connectors.sap.successfactors.api.proxy;

/**
 * An HTTP proxy the connection goes through.
 */
public class DefaultHttpProxyConfig extends org.mule.extension.http.api.request.proxy.DefaultProxyConfig
    implements HttpProxyConfig {
}
