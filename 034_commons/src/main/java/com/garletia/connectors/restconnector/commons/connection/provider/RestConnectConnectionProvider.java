/*
 * Base Mule connection provider that turns the configured connection settings into a started HTTP
 * client and manages that client's lifecycle. Subclasses implement connect by calling
 * getInitializedHttpClient and wrapping the client in their own connection type. The runtime later
 * passes that same connection to validate and disconnect. The injected HttpService and the
 * parameter fields must be populated before getInitializedHttpClient runs, because it reads all of
 * them.
 */
package com.garletia.connectors.restconnector.commons.connection.provider;

import static java.util.Optional.ofNullable;
import static org.mule.runtime.api.connection.ConnectionValidationResult.failure;
import static org.mule.runtime.api.connection.ConnectionValidationResult.success;

import com.garletia.connectors.restconnector.commons.connection.RestConnectConnection;
import com.garletia.connectors.restconnector.commons.connection.provider.params.ConnectionParameterGroup;

import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.proxy.BaseProxyConfigBuilder;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;

public abstract class RestConnectConnectionProvider<T extends RestConnectConnection> implements ConnectionProvider<T> {

    /**
     * Name of the configuration element; it is passed to setName, so each client is named after
     * its configuration.
     */
    @RefName
    protected String configName;

    /**
     * Root address handed unchanged to each connection; a built-in default applies when it is not
     * configured.
     */
    @Parameter
    @Placement(order = 1)
    @Optional(defaultValue = "https://api.box.com/api/2.0")
    protected String baseUri;

    @ParameterGroup(name = "Connection")
    @Placement(order = 1)
    protected ConnectionParameterGroup connectionParams;

    @Inject
    protected HttpService httpService;

    /**
     * Builds the client from connectionParams in one pass and starts it before returning, so
     * connect receives a client that is ready to send. Ownership passes to the caller, and
     * disconnect is what stops it.
     */
    protected HttpClient getInitializedHttpClient() {
        // The proxy mapping yields null when no proxy is configured. Otherwise a non-null NTLM
        // domain selects the NTLM builder, seeded through ntlmDomain, and a null domain selects
        // the plain builder. Non-proxy hosts are comma-joined, so [hostA, hostB] becomes
        // "hostA,hostB".
        final HttpClient httpClient = httpService.getClientFactory().create(
                new HttpClientConfiguration.Builder()
                        .setTlsContextFactory(connectionParams.getTlsContext())
                        .setProxyConfig(ofNullable(connectionParams.getProxyConfig())
                                // NTLM proxy builder when a domain is set, plain proxy builder otherwise
                                .map(proxyConfiguration -> ofNullable(proxyConfiguration.getNtlmDomain())
                                        .<BaseProxyConfigBuilder>map(ProxyConfig.NtlmProxyConfig.builder()::ntlmDomain)
                                        .orElseGet(ProxyConfig::builder)
                                        .host(proxyConfiguration.getHost())
                                        .port(proxyConfiguration.getPort())
                                        .nonProxyHosts(proxyConfiguration.getNonProxyHosts().stream()
                                                .collect(Collectors.joining(",")))
                                        .username(proxyConfiguration.getUsername())
                                        .password(proxyConfiguration.getPassword())
                                        .build())
                                .orElse(null))
                        .setClientSocketProperties(TcpClientSocketProperties.builder()
                                .connectionTimeout(connectionParams.getConnectionTimeout()).build())
                        .setMaxConnections(connectionParams.getMaxConnections())
                        .setUsePersistentConnections(connectionParams.getUsePersistentConnections())
                        .setConnectionIdleTimeout(connectionParams.getConnectionIdleTimeout())
                        .setStreaming(connectionParams.isStreamResponse())
                        .setResponseBufferSize(connectionParams.getResponseBufferSize())
                        .setName(configName).build());
        // Starting the client here means each subclass's connect gets a running client without
        // calling start itself.
        httpClient.start();
        return httpClient;
    }

    @Override
    public void disconnect(T connection) {
        // Stops the client that getInitializedHttpClient started and that the connection has held
        // since connect.
        connection.getHttpClient().stop();
    }

    @Override
    public ConnectionValidationResult validate(T connection) {
        // Checks only that a client is present and sends no request, so the remote endpoint is not
        // contacted during validation.
        if (connection.getHttpClient() != null) {
            return success();
        } else {
            return failure("", new ConnectionException("HttpClient is null"));
        }
    }

}
