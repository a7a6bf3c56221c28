package com.garletia.connectors.microsoft.dynamics.nav.internal.connection;

import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavConnectionException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.odata.DynamicsNavODataClient;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.DynamicsNavSoapClientProvider;

import org.mule.connectors.commons.template.connection.ConnectorConnection;

/**
 * Holds the credentials plus the OData client and SOAP client provider built for them; the HTTP
 * client they share is stopped at disconnect.
 */
public class DynamicsNavConnection implements ConnectorConnection {
  private Credentials credentials;
  private DynamicsNavODataClient oDataClient;
  private DynamicsNavSoapClientProvider soapClientProvider;

  public DynamicsNavConnection(Credentials credentials, DynamicsNavSoapClientProvider dynamicsNavSoapClientProvider,
                               DynamicsNavODataClient oDataClient) {
    this.credentials = credentials;
    this.soapClientProvider = dynamicsNavSoapClientProvider;
    this.oDataClient = oDataClient;
  }

  public Credentials getCredentials() {
    return credentials;
  }

  public DynamicsNavODataClient getoDataClient() {
    return oDataClient;
  }

  public DynamicsNavSoapClientProvider getSoapClientProvider() {
    return soapClientProvider;
  }

  /**
   * Stops the HTTP client that the OData client and the SOAP client provider share.
   */
  @Override
  public void disconnect() throws DynamicsNavConnectionException {
    oDataClient.getHttpClientService().stop();
  }

  /**
   * Never throws, so the providers' validate always reports success for a connection that was
   * built.
   */
  @Override
  public void validate() throws DynamicsNavConnectionException {
    /*no op*/
  }

}
