/*
 * Builds a CXF SOAP client for the organization service using the configured user and password,
 * optionally routed through a gateway. The client is created from the service WSDL with
 * WS-Addressing enabled but not required. Any gzip setting is removed from the request context,
 * and the endpoint is redirected to the gateway URL when one is set. An out-interceptor is added
 * that receives the organization service URL. The HTTP conduit carries the credentials as a Basic
 * authorization policy. Connection-test failures are mapped to certificate, token, credential or
 * plain connection errors.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.NtlmCredentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.client.interceptors.NtlmConnectionRoutingInterceptor;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ExceptionUtilsCRM;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.soap.AddressingFeature;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.common.gzip.GZIPOutInterceptor;
import org.apache.cxf.transport.http.HTTPConduit;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.http.api.HttpService;

public class NtlmSoapClientProvider extends DynamicsCRMSoapClientProvider {

    private NtlmCredentials ntlmCredentials;

    public NtlmSoapClientProvider(NtlmCredentials ntlmCredentials, boolean policyEngineEnabled, HttpService httpService,
                                  WebServiceFeature... features)
            throws ConnectionException {
        super(ntlmCredentials, policyEngineEnabled, httpService, features);
        this.ntlmCredentials = ntlmCredentials;
    }

    /**
     * Checks run in order, SSL handshake first and then SOAP fault, and only the first matching
     * type in the cause chain counts.
     */
    @Override
    protected void testClientConnectivity(IOrganizationService client, String organizationServiceUrl) throws ConnectionException {
        try {
            callSimpleQueryToTestConnection(client);
        } catch (Exception e) {
            SSLHandshakeException sslHandshakeException = ExceptionUtilsCRM.getFirstOccurenceOfType(e, SSLHandshakeException.class);
            if (sslHandshakeException != null) {
                String sslExceptionMessage = sslHandshakeException.getMessage();
                String url = organizationServiceUrl;
                // urlPattern comes from the parent; if it never matches, the reported URL stays
                // organizationServiceUrl.
                Matcher matcher = urlPattern.matcher(sslExceptionMessage);

                // check all occurrences
                while (matcher.find()) {
                    // Every match overwrites url, so the last match wins. The substring starts at
                    // group 1 and stops one character before the end of the whole match.
                    int matchStart = matcher.start(1);
                    int matchEnd = matcher.end() - 1;
                    url = sslExceptionMessage.substring(matchStart, matchEnd);
                }


                throw new DynamicsCRMException("SSL certificate error when connecting to: " + url,
                                               DynamicsCRMErrorType.INVALID_CERTIFICATE, e);
            }
            SOAPFaultException faultException = ExceptionUtilsCRM.getFirstOccurenceOfType(e, SOAPFaultException.class);
            if (faultException != null) {
                // Only this specific token message becomes a plain ConnectionException; every
                // other SOAP fault is treated as a credentials problem and carries the fault
                // message.
                if (StringUtils.contains(faultException.getMessage(), "The security token could not be authenticated")) {
                    throw new ConnectionException("Invalid Token", faultException);
                }
                throw new DynamicsCRMException("Error when trying to access the service. This may be caused by incorrect credentials. "
                        + "Error details: " + faultException.getMessage(), DynamicsCRMErrorType.INVALID_CREDENTIALS, faultException);
            }
            // Failures that are neither SSL nor SOAP faults surface as a ConnectionException, not
            // a DynamicsCRMException.
            throw new ConnectionException("Unable to query the service: " + organizationServiceUrl, e);
        }
    }

    @Override
    protected IOrganizationService createOrganizationServiceClient() throws ConnectionException {
        URL organizationServiceWsdlUrl;
        try {
            organizationServiceWsdlUrl = new URL(ntlmCredentials.getOrganizationServiceUrl() + "?wsdl");
        } catch (MalformedURLException e) {
            throw new DynamicsCRMException("Malformed organization service url: " + ntlmCredentials.getOrganizationServiceUrl(),
                                           DynamicsCRMErrorType.INVALID_URL, e);
        }

        getOrganizationServiceWsdl(organizationServiceWsdlUrl);

        // AddressingFeature(true, false) enables WS-Addressing headers without requiring them in
        // responses.
        IOrganizationService client = getNewClientInstance(organizationServiceWsdlUrl, false,  new AddressingFeature(true, false));

        ((BindingProvider)client).getRequestContext().remove(GZIPOutInterceptor.USE_GZIP_KEY);

        // The same proxy object is used both as a CXF Client and as a JAX-WS BindingProvider
        // below.
        Client cxfClient = ClientProxy.getClient(client);

        BindingProvider provider = (BindingProvider) client;

        // Gateway mode only: send the requests to the configured gateway
        if (ntlmCredentials.getGatewayUrl() != null) {
            // When no gateway is set, the endpoint address is left as it stands.
            provider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, ntlmCredentials.getGatewayUrl());
        }

        // Set on the endpoint info rather than the per-request context, so it applies at endpoint
        // level.
        cxfClient.getEndpoint().getEndpointInfo().setProperty("set-jaxb-validation-event-handler", "false");

        // The interceptor is given the organization service URL even when requests are sent to a
        // gateway.
        cxfClient.getOutInterceptors().add(new NtlmConnectionRoutingInterceptor(ntlmCredentials.getOrganizationServiceUrl()));

        return client;
    }

    /**
     * Runs after the parent's conduit setup, so this authorization replaces any set earlier. The
     * username and password are sent with authorization type Basic.
     */
    @Override
    protected void configureHttpConduit(HTTPConduit httpConduit) {
        super.configureHttpConduit(httpConduit);

        AuthorizationPolicy authorization = new AuthorizationPolicy();
        authorization.setUserName(ntlmCredentials.getUsername());
        authorization.setPassword(ntlmCredentials.getAuthPassword());
        authorization.setAuthorizationType("Basic");

        httpConduit.setAuthorization(authorization);
    }

}
