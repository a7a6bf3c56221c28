/*
 * Opens a connection to the Dynamics NAV endpoints by building one Mule HTTP client with a TLS
 * context and wrapping it in an HttpClientService that the SOAP client provider and the OData
 * client both use. doConnect probes the SOAP side first and then OData, and returns a
 * DynamicsNavConnection holding both clients only when both probes pass. If a probe fails, the
 * shared client service is stopped before the exception propagates. TLS protocols come from the
 * https.protocols system property when it is set; otherwise the builder's defaults apply.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.service;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.Credentials;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavConnectionException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.HttpClientService;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.odata.DynamicsNavODataClient;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.DynamicsNavSoapClientProvider;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.lifecycle.CreateException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.api.tls.TlsContextFactoryBuilder;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

public class DynamicsNavConnectionService {

  private static final String HTTP_CLIENT_CONFIG = "httpClientConfig";
  /**
   * JVM system property read on every connect to choose the enabled TLS protocols; its value is
   * handed to the builder as the raw string.
   */
  private static final String HTTPS_PROTOCOLS_SYSTEM_PROPERTY_KEY = "https.protocols";
  private static final String FAILED_TO_CONFIGURE_HTTP_CLIENT_MSG = "Failed configuring the Http Client for Dynamics Nav API";

  /**
   * Steps run in a fixed order: create the client, share one HttpClientService between both API
   * clients, probe, and only then build the connection, so a returned connection has always passed
   * both probes.
   */
  public DynamicsNavConnection doConnect(final Credentials credentials, HttpService httpService,
                                         HttpAuthentication httpAuthentication)
      throws ConnectionException {

    HttpClient httpClient = createHttpClient(httpService);
    HttpClientService httpClientService = new HttpClientService(httpClient, httpAuthentication);

    DynamicsNavSoapClientProvider dynamicsNavSoapClientProvider =
        new DynamicsNavSoapClientProvider(httpClientService, credentials);
    DynamicsNavODataClient dynamicsNavODataClient = new DynamicsNavODataClient(httpClientService, credentials);

    // On success the HTTP client stays open, because the returned connection reaches it through
    // the two clients it holds.
    try {
      testConnectivity(dynamicsNavSoapClientProvider, dynamicsNavODataClient);
    } catch (ConnectionException | RuntimeException e) {
      httpClientService.stop();
      throw e;
    }

    return new DynamicsNavConnection(credentials, dynamicsNavSoapClientProvider, dynamicsNavODataClient);
  }

  /**
   * If the SOAP probe throws, the OData probe is never attempted; the connector's own connection
   * exception is wrapped into Mule's ConnectionException.
   */
  private void testConnectivity(DynamicsNavSoapClientProvider dynamicsNavSoapClientProvider,
                                DynamicsNavODataClient dynamicsNavODataClient)
      throws ConnectionException {
    try {
      dynamicsNavSoapClientProvider.testConnectivity();
      dynamicsNavODataClient.testConnectivity();
    } catch (DynamicsNavConnectionException ex) {
      throw new ConnectionException(ex);
    }
  }

  private HttpClient createHttpClient(HttpService httpService) {
    HttpClientConfiguration.Builder httpClientConfigurationBuilder =
        new HttpClientConfiguration.Builder().setName(HTTP_CLIENT_CONFIG);

    // The TLS context must be set on the builder before build(), because the client is created
    // from the built configuration.
    configureTlsContextFactory(httpClientConfigurationBuilder);

    return httpService.getClientFactory().create(httpClientConfigurationBuilder.build());
  }

  private void configureTlsContextFactory(HttpClientConfiguration.Builder httpClientConfigurationBuilder) {
    TlsContextFactory tlsContextFactory = createTlsContextFactory();
    httpClientConfigurationBuilder.setTlsContextFactory(tlsContextFactory);
  }

  private TlsContextFactory createTlsContextFactory() {
    TlsContextFactoryBuilder tlsContextFactoryBuilder = createTlsContextFactoryBuilder();
    try {
      return tlsContextFactoryBuilder.build();
    } catch (CreateException e) {
      // The checked CreateException becomes an unchecked DynamicsNavException; it is raised before
      // doConnect's try block, when no client exists yet to stop.
      throw new DynamicsNavException(FAILED_TO_CONFIGURE_HTTP_CLIENT_MSG, e);
    }
  }

  private TlsContextFactoryBuilder createTlsContextFactoryBuilder() {
    String httpProtocolsListAsString = System.getProperty(HTTPS_PROTOCOLS_SYSTEM_PROPERTY_KEY);
    TlsContextFactoryBuilder tlsContextFactoryBuilder = TlsContextFactory.builder();
    // When the property is absent, no protocol list is set and the factory keeps its default
    // protocols.
    if (httpProtocolsListAsString != null) {
      tlsContextFactoryBuilder.enabledProtocols(httpProtocolsListAsString);
    }
    return tlsContextFactoryBuilder;
  }

}
