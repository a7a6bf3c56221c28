/*
 * Wraps two SOAP client proxies, one for queries and one for metadata, together with the gateway
 * connection settings, and exposes them through getters for the rest of the connector. validate
 * probes the metadata service with a getLanguages call and turns any failure into a
 * ModuleException of the CONNECTIVITY type, choosing the message by searching the failure for an
 * SSL, HTTP, host or SOAP cause. disconnect tears down each CXF client that is present by shutting
 * down its bus and then destroying it.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.connection;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.param.GatewayConnectionParams;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXErrorType;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.IQueryService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.DynamicsAxConnectionUtils;

import java.net.UnknownHostException;
import java.util.regex.Matcher;

import javax.net.ssl.SSLHandshakeException;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.EndpointImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.http.HTTPException;
import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;

public class DynamicsAXConnection implements ConnectorConnection {

  private IQueryService queryClient;
  private IAxMetadataService metadataClient;
  private GatewayConnectionParams gatewayConnectionParams;

  /**
   * Either client may be null; disconnect skips a null one, but validate calls the metadata client
   * and reads gatewayConnectionParams, so both must be set before it runs.
   */
  public DynamicsAXConnection(IQueryService queryClient, IAxMetadataService metadataClient,
                              GatewayConnectionParams gatewayConnectionParams) {
    this.queryClient = queryClient;
    this.metadataClient = metadataClient;
    this.gatewayConnectionParams = gatewayConnectionParams;
  }

  @Override
  public void disconnect() {
    // The bus is shut down without waiting, before the client itself is destroyed; the same
    // sequence repeats for the query client.
    if (this.metadataClient != null) {
      Client cxfClient = ClientProxy.getClient(metadataClient);
      ((EndpointImpl) cxfClient.getEndpoint()).getBus().shutdown(false);
      cxfClient.destroy();
    }

    if (this.queryClient != null) {
      Client cxfClient = ClientProxy.getClient(queryClient);
      ((EndpointImpl) cxfClient.getEndpoint()).getBus().shutdown(false);
      cxfClient.destroy();
    }

  }

  @Override
  public void validate() {
    // The checked ConnectionException is rethrown as a ModuleException, keeping its message and
    // cause, so callers see the CONNECTIVITY error type.
    try {
      testClientConnectivity(metadataClient, gatewayConnectionParams.getAosServerName());
    } catch (ConnectionException e) {
      throw new ModuleException(e.getMessage(), DynamicsAXErrorType.CONNECTIVITY, e);
    }
  }

  /**
   * Causes are tested in a fixed order and the first one found decides the message: SSL handshake,
   * HTTP 403, unknown host, SOAP fault, then a generic fallback; each message starts with the
   * original exception text with no separator.
   */
  private void testClientConnectivity(IAxMetadataService client, String aosServerName) throws ConnectionException {
    try {
      client.getLanguages();
    } catch (Exception ex) {
      final String clientMsg = ex.getMessage();
      final SSLHandshakeException sslHandshakeException =
          DynamicsAxConnectionUtils.getFirstOccurenceOfType(ex, SSLHandshakeException.class);
      if (sslHandshakeException != null) {
        final String sslExceptionMessage = sslHandshakeException.getMessage();
        // url stays the AOS server name when the SSL message is null or holds no match.
        String url = aosServerName;
        if (sslExceptionMessage != null) {
          Matcher matcher = DynamicsAxConnectionUtils.urlPattern.matcher(sslExceptionMessage);
          // The loop keeps the last match; the URL runs from the start of group 1 up to one
          // character before the match end, so a match ending at index 30 with group 1 at 10
          // yields characters 10 to 28.
          while (matcher.find()) {
            int matchStart = matcher.start(1);
            int matchEnd = matcher.end() - 1;
            url = sslExceptionMessage.substring(matchStart, matchEnd);
          }
        }
        throw new ConnectionException(clientMsg + "SSL certificate error when connecting to: " + url, ex);
      }
      HTTPException httpException =
          DynamicsAxConnectionUtils.getFirstOccurenceOfType(ex, HTTPException.class);
      if (httpException != null) {
        // Only a 403 response is reported as invalid credentials; other HTTP codes fall through to
        // the later checks.
        if (httpException.getResponseCode() == HttpConstants.HttpStatus.FORBIDDEN.getStatusCode()) {
          throw new ConnectionException(clientMsg + "Invalid Credentials", httpException);
        }
      }
      UnknownHostException unknownHostException =
          DynamicsAxConnectionUtils.getFirstOccurenceOfType(ex, UnknownHostException.class);
      if (unknownHostException != null) {
        throw new ConnectionException(clientMsg + "Unknown host: " + unknownHostException.getMessage(), ex);
      }
      SoapFault soapFault = DynamicsAxConnectionUtils.getFirstOccurenceOfType(ex, SoapFault.class);
      if (soapFault != null) {
        throw new ConnectionException(new StringBuilder().append(clientMsg)
            .append("AnyPoint Gateway fault. Make sure the Gateway version is 1.5 or higher")
            .append(" and check the configuration settings related to AX connector. More details: ")
            .append(soapFault.getMessage()).toString(),
                                      ex);
      }
      throw new ConnectionException(clientMsg + "Unable to test connection with AOS server: " + aosServerName, ex);
    }
  }

  public IQueryService getQueryClient() {
    return queryClient;
  }

  public IAxMetadataService getMetadataClient() {
    return metadataClient;
  }

  public GatewayConnectionParams getGatewayConnectionParams() {
    return gatewayConnectionParams;
  }

  public void setGatewayConnectionParams(GatewayConnectionParams gatewayConnectionParams) {
    this.gatewayConnectionParams = gatewayConnectionParams;
  }

}
