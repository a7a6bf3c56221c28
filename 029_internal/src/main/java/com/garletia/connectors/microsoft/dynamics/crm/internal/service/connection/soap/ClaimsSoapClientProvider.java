/*
 * Builds an organization-service SOAP client that authenticates with a username and password
 * through WS-Security, and turns failures of its connectivity test into specific errors. The base
 * class's createSoapClient calls createOrganizationServiceClient first and testClientConnectivity
 * last. The first fetches the WSDL, builds a proxy and puts the credentials into its request
 * context. The second runs a test query and maps any failure to a certificate, token, credential
 * or generic connection error.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ClaimsCredentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.onpremise.PasswordCallbackHandler;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ExceptionUtilsCRM;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.http.api.HttpService;

public class ClaimsSoapClientProvider extends DynamicsCRMSoapClientProvider {

  /**
   * Keeps the credentials under their claims type so the claims-specific password getter can be
   * reached; the base class holds the same object only as plain Credentials.
   */
  private final ClaimsCredentials claimsCredentials;

  public ClaimsSoapClientProvider(ClaimsCredentials credentials, boolean policyEngineEnabled, HttpService httpService,
                                  WebServiceFeature... features)
      throws ConnectionException {
    // The base constructor validates the username and environment but does not call
    // createOrganizationServiceClient, so this field is set before it is first read.
    super(credentials, policyEngineEnabled, httpService, features);
    claimsCredentials = credentials;
  }

  @Override
  protected IOrganizationService createOrganizationServiceClient() throws ConnectionException {
    return createServiceForClaims(claimsCredentials.getUsername(),
        claimsCredentials.getAuthPassword(),
        claimsCredentials.getOrganizationServiceUrl());
  }

  @Override
  protected void testClientConnectivity(IOrganizationService client, String organizationServiceUrl) throws ConnectionException {
    try {
      callSimpleQueryToTestConnection(client);
    } catch (Exception e) {
      SSLHandshakeException sslHandshakeException =
          ExceptionUtilsCRM.getFirstOccurenceOfType(e, SSLHandshakeException.class);
      // Certificate problems are checked first, so a handshake failure wrapped inside a SOAP fault
      // still ends up as INVALID_CERTIFICATE.
      if (sslHandshakeException != null) {
        String url = getUrlFromSslExceptionMessage(organizationServiceUrl, sslHandshakeException);
        throw new DynamicsCRMException("SSL certificate error when connecting to: " + url,
            DynamicsCRMErrorType.INVALID_CERTIFICATE,
            e);
      }

      SOAPFaultException faultException = ExceptionUtilsCRM.getFirstOccurenceOfType(e, SOAPFaultException.class);
      if (faultException != null) {
        // A rejected security token becomes a plain ConnectionException; any other fault is
        // reported as a likely credentials problem.
        if (StringUtils.contains(faultException.getMessage(), "The security token could not be authenticated")) {
          throw new ConnectionException("Invalid Token", faultException);
        }
        throw new DynamicsCRMException("Error when trying to access the service. "
            + "This may be caused by incorrect credentials. Error details: " + faultException.getMessage(),
            DynamicsCRMErrorType.INVALID_CREDENTIALS,
            faultException);
      }
      // Anything with neither a handshake failure nor a SOAP fault in its cause chain, such as an
      // I/O error, ends up here.
      throw new ConnectionException("Unable to query the service: " + organizationServiceUrl, e);
    }
  }

  // Takes the last URL found in the handshake error message, falling back to the service URL.
  private String getUrlFromSslExceptionMessage(String organizationServiceUrl, SSLHandshakeException sslHandshakeException) {
    String sslExceptionMessage = sslHandshakeException.getMessage();

    String url = organizationServiceUrl;
    Matcher matcher = urlPattern.matcher(sslExceptionMessage);
    while (matcher.find()) {
      int matchStart = matcher.start(1);
      int matchEnd = matcher.end() - 1;
      url = sslExceptionMessage.substring(matchStart, matchEnd);
    }
    return url;
  }

  private IOrganizationService createServiceForClaims(String username, String password, String organizationServiceUrl)
      throws ConnectionException {
    URL organizationServiceWsdlUrl;
    try {
      organizationServiceWsdlUrl = new URL(organizationServiceUrl + "?wsdl");
    } catch (MalformedURLException e) {
      throw new DynamicsCRMException("Malformed organization service url: "
          + claimsCredentials.getOrganizationServiceUrl(), DynamicsCRMErrorType.INVALID_URL, e);
    }
    // The parsed document is discarded; fetching it first makes an unknown host, missing page, bad
    // certificate or timeout fail here with a specific error before the proxy is built.
    getOrganizationServiceWsdl(organizationServiceWsdlUrl);
    // Passes true, so the policy engine on this client's bus is enabled for this credential type.
    final IOrganizationService client = getNewClientInstance(organizationServiceWsdlUrl, true);

    final Client cxfClient = ClientProxy.getClient(client);

    // These are CXF request-context keys: the first turns off JAXB validation event handling, and
    // the other two give the WS-Security layer the username and a handler that supplies the
    // password.
    cxfClient.getRequestContext().put("set-jaxb-validation-event-handler", "false");
    cxfClient.getRequestContext().put("security.username", username);
    cxfClient.getRequestContext().put("security.callback-handler", new PasswordCallbackHandler(password));

    BindingProvider provider = (BindingProvider) client;
    // With the explicit endpoint address removed, the proxy uses the address declared in the WSDL
    // port.
    provider.getRequestContext().remove(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);

    return client;
  }

}
