/*
 * Each connect builds a new HTTP client named "successfactors", applying the proxy and, when
 * given, the socket properties, and starts it. The client, the service URL and preemptive basic
 * credentials go into a new SuccessFactorsConnection. The user part of the credentials joins user
 * name and company with "@", so user "u1" in company "C1" logs in as "u1@C1". httpService is
 * injected by the runtime and must be present before connect.
 */
package com.garletia.connectors.sap.successfactors.internal.connection.provider;

import com.garletia.connectors.sap.successfactors.api.proxy.HttpProxyConfig;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.metadata.EndpointUrlValueProvider;

import javax.inject.Inject;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;

/**
 * Basic authentication as user@company against the service root URL; starts the host HTTP client the connection
 * sends its requests through.
 */
@Alias("basic")
@DisplayName("Basic Authentication")
public class BasicHttpConnectionProvider implements ConnectorConnectionProvider<SuccessFactorsConnection> {

  @Parameter
  @OfValues(EndpointUrlValueProvider.class)
  @Summary("The OData service root URL of the SuccessFactors data centre")
  private String serviceUrl;

  @Parameter
  @Summary("The user name")
  private String username;

  @Parameter
  @Summary("The company ID")
  private String companyId;

  @Parameter
  @Password
  private String password;

  /**
   * Optional; null leaves the client without a proxy.
   */
  @Parameter
  @Optional
  @Placement(tab = "Proxy")
  @Summary("The HTTP proxy to connect through")
  private HttpProxyConfig proxyConfig;

  @Parameter
  @Optional
  @Placement(tab = "Advanced")
  @Summary("The socket properties of the HTTP client")
  private TcpClientSocketProperties tcpClientSocketProperties;

  @Inject
  private HttpService httpService;

  @Override
  public SuccessFactorsConnection connect() throws ConnectionException {
    // The proxy is passed as-is, even when null.
    HttpClientConfiguration.Builder configuration = new HttpClientConfiguration.Builder()
        .setName("successfactors")
        .setProxyConfig(proxyConfig);
    // Without this check the builder keeps its default socket properties.
    if (tcpClientSocketProperties != null) {
      configuration.setClientSocketProperties(tcpClientSocketProperties);
    }
    HttpClient httpClient = httpService.getClientFactory().create(configuration.build());
    // Started before it is handed to the connection, which uses it for its requests.
    httpClient.start();
    try {
      // Preemptive authentication sends the credentials with the first request instead of waiting
      // for a challenge.
      return new SuccessFactorsConnection(httpClient,
                                          HttpAuthentication.basic(username + "@" + companyId, password).preemptive(true).build(),
                                          serviceUrl);
    } catch (RuntimeException e) {
      // Stops the client only when the connection cannot be built, so a failed connect does not
      // leave it running; the cause is kept in the ConnectionException.
      httpClient.stop();
      throw new ConnectionException(e.getMessage(), e);
    }
  }
}
