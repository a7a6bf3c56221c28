/*
 * Builds and starts an HTTP client from user-facing connection parameters, then hands it to a
 * subclass that wraps it in a connection. connect reads the timeout, connection-limit and optional
 * proxy fields into an HttpClientConfiguration builder. It lets customizeHttpClient alter that
 * builder, creates the client through the injected HttpService and starts it. If the subclass hook
 * fails with a ConnectionException or RuntimeException, the client is stopped before the exception
 * propagates.
 */
package com.garletia.connectors.http.commons.connection.provider;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.proxy.BaseProxyConfigBuilder;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;

public abstract class AbstractHttpConnectionProvider<C extends ConnectorHttpConnection>
    implements ConnectorConnectionProvider<C> {

  /**
   * Name of the configuration element, set by the runtime and reused as the HTTP client's name.
   */
  @RefName
  private String configName;

  @Parameter
  @Optional(defaultValue = "-1")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 3)
  @DisplayName("Maximum outbound connections")
  @Summary("The maximum number of outbound connections that will be kept open at the same time.")
  private Integer maxConnections;

  /**
   * Milliseconds, like connectionTimeout; the default 30000 equals 30 seconds.
   */
  @Parameter
  @Optional(defaultValue = "30000")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 4)
  @DisplayName("Connection idle timeout")
  @Summary("The number of milliseconds that a connection can remain idle before it is closed.")
  private Integer connectionIdleTimeout;

  @Parameter
  @Optional(defaultValue = "30000")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "Advanced", order = 6)
  @DisplayName("Connection timeout (ms)")
  @Summary("Defines how long to wait for the outbound " + "connection to be created.")
  private Integer connectionTimeout;

  /**
   * Left unset, this is null and connect passes a null proxy configuration to the builder.
   */
  @Optional
  @Parameter
  @DisplayName("Proxy")
  @Summary("Proxy Configuration")
  @Placement(tab = "Advanced", order = 3)
  private ProxyConfiguration proxyConfig;

  @Inject
  private HttpService httpService;

  @Override
  public C connect() throws ConnectionException {
    // The proxy's non-proxy hosts are joined with commas, so hostA and hostB become "hostA,hostB".
    // getNonProxyHosts must not return null when a proxy is set, or the stream call throws.
    HttpClientConfiguration.Builder httpClientBuilder = new HttpClientConfiguration.Builder()
        // an NTLM proxy builder is used only when a domain is configured
        .setProxyConfig(java.util.Optional.ofNullable(proxyConfig)
            .map(proxyConfiguration -> java.util.Optional.ofNullable(proxyConfiguration.getNtlmDomain())
                .<BaseProxyConfigBuilder>map(ntlmDomain -> ProxyConfig.NtlmProxyConfig.builder().ntlmDomain(ntlmDomain))
                .orElseGet(() -> ProxyConfig.builder())
                .host(proxyConfiguration.getHost())
                .port(proxyConfiguration.getPort())
                .nonProxyHosts(proxyConfiguration.getNonProxyHosts().stream().collect(Collectors.joining(",")))
                .username(proxyConfiguration.getUsername())
                .password(proxyConfiguration.getPassword())
                .build())
            .orElse(null))
        .setClientSocketProperties(TcpClientSocketProperties.builder()
            .connectionTimeout(connectionTimeout)
            .build())
        .setMaxConnections(maxConnections)
        .setConnectionIdleTimeout(connectionIdleTimeout)
        .setName(configName);
    // Subclasses adjust the builder (e.g. TLS) through customizeHttpClient.
    HttpClient httpClient = httpService.getClientFactory().create(customizeHttpClient(httpClientBuilder).build());
    // The client is started before the subclass sees it, so the hook receives a running client. On
    // success the returned connection owns it, and a ConnectorHttpConnection stops it in
    // disconnect.
    httpClient.start();
    try {
      return connect(httpClient);
    } catch (ConnectionException | RuntimeException e) {
      httpClient.stop();
      throw e;
    }
  }

  /**
   * The default returns the builder unchanged. Whatever an override returns is what build() is
   * called on, so it must not return null.
   */
  public HttpClientConfiguration.Builder customizeHttpClient(HttpClientConfiguration.Builder builder) {
    return builder;
  }

  /**
   * Subclasses wrap the already-started client. If this throws, the client is stopped by the
   * calling connect method.
   */
  public abstract C connect(HttpClient httpClient) throws ConnectionException;
}
