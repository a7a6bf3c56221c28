/*
 * Holds the HTTP client parameters of the provider, each optional. Each field's initializer
 * matches its @Optional default, so an instance whose fields are not set by the runtime carries
 * the same values; for streamResponse the boolean default false does the same. The getters return
 * the fields as they stand, with no range checks, so the -1 defaults and any negative values reach
 * the code that reads them unchanged.
 */
package com.garletia.connectors.restconnector.commons.connection.provider.params;

import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * The settings of the provider's HTTP client: TLS, proxy, timeouts (ms), pool and response
 * buffering.
 */
public class ConnectionParameterGroup {

    /**
     * Null when no TLS configuration is given.
     */
    @Parameter
    @Optional
    @DisplayName("TLS Configuration")
    private TlsContextFactory tlsContext;

    /**
     * Null when no proxy is given; otherwise host and port are required inside it.
     */
    @Parameter
    @Optional
    @DisplayName("Proxy Configuration")
    private ProxyConfiguration proxyConfig;

    /**
     * In milliseconds; RestConnectCommonsTest sets 1500 and reads it back from the client config.
     */
    @Parameter
    @Optional(defaultValue = "30000")
    private int connectionTimeout = 30000;

    /**
     * -1 by default; the test sets 4 and reads it back.
     */
    @Parameter
    @Optional(defaultValue = "-1")
    private int maxConnections = -1;

    @Parameter
    @Optional(defaultValue = "true")
    private boolean usePersistentConnections = true;

    @Parameter
    @Optional(defaultValue = "30000")
    private int connectionIdleTimeout = 30000;

    @Parameter
    @Optional(defaultValue = "false")
    private boolean streamResponse;

    @Parameter
    @Optional(defaultValue = "-1")
    private int responseBufferSize = -1;

    public TlsContextFactory getTlsContext() {
        return tlsContext;
    }

    public ProxyConfiguration getProxyConfig() {
        return proxyConfig;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getMaxConnections() {
        return maxConnections;
    }

    public boolean getUsePersistentConnections() {
        return usePersistentConnections;
    }

    public int getConnectionIdleTimeout() {
        return connectionIdleTimeout;
    }

    public boolean isStreamResponse() {
        return streamResponse;
    }

    public int getResponseBufferSize() {
        return responseBufferSize;
    }
}
