/*
 * Wraps an HTTP connection with SOAP clients keyed by service name and sends the same
 * authentication headers on every request. A provider builds and starts the clients before this
 * connection exists, and disconnect stops them again.
 */
package com.garletia.connectors.soap.connection;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.soap.api.client.SoapClient;
import org.mule.runtime.soap.api.message.SoapRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectorSoapConnection extends ConnectorHttpConnection {

  private static final Logger logger = LoggerFactory.getLogger(ConnectorSoapConnection.class);

  /**
   * Keyed by the name callers pass to invoke and getSoapClient; this class never creates or starts
   * the clients, it only stops them on disconnect.
   */
  private final Map<String, SoapClient> soapClients;
  private final Map<String, String> authenticationHeaders;

  public ConnectorSoapConnection(HttpClient httpClient, Map<String, SoapClient> soapClients,
                                 Map<String, String> authenticationHeaders) {
    super(httpClient, null, new MultiMap<>());
    this.soapClients = soapClients;
    this.authenticationHeaders = authenticationHeaders;
  }

  @Override
  public void disconnect() {
    super.disconnect();
    // Each client is stopped inside its own try, so a failure is logged and the loop still stops
    // the remaining clients.
    for (String serviceName : soapClients.keySet()) {
      try {
        soapClients.get(serviceName).stop();
      } catch (MuleException e) {
        logger.warn("Exception during disconnection: " + e.getMessage(), e);
      }
    }
  }

  /**
   * webService must be a key of the client map; the response body of the operation comes back as a
   * stream.
   */
  public InputStream invoke(String webService, String operationName, InputStream content) {
    return soapClients.get(webService).consume(SoapRequest.builder()
        .soapHeaders(authenticationHeaders)
        .operation(operationName)
        .content(content)
        .build())
        .getContent();
  }

  @Override
  public void validate() {
    super.validate();
  }

  public Map<String, SoapClient> getSoapClients() {
    return soapClients;
  }

  public SoapClient getSoapClient(String service) {
    return soapClients.get(service);
  }

}
