/*
 * Builds a CXF SOAP client for an online organization service whose authentication is driven by
 * values placed in the request context. It first creates a MicrosoftOnlineAuthenticationPolicy
 * from the service's wsdl0 document and the proxy settings. Then it creates the client from the
 * ?wsdl URL and stores the credentials, policy, token retriever, STS port name, optional metadata
 * URL and retry count under AuthenticationPolicy keys. The conduit also carries the credentials as
 * a Basic authorization policy. Connection-test failures become authentication, certificate or
 * connectivity errors.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.OnlineCredentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.MicrosoftOnlineAuthenticationPolicy;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.Office365TokenRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception.AuthenticationPolicyException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception.InvalidWSDLInfoException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ExceptionUtilsCRM;

import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;

import joptsimple.internal.Strings;

import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.http.HTTPConduit;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.http.api.HttpService;

public class OnlineSoapClientProvider extends DynamicsCRMSoapClientProvider {

    /**
     * Fallback STS port written as {namespace}localName, used when no port name is configured.
     */
    private static final String DEFAULT_PORT_NAME =
            "{http://schemas.microsoft.com/ws/2008/06/identity/securitytokenservice}UserNameWSTrustBinding_IWSTrust13Async";

    private OnlineCredentials onlineCredentials;

    public OnlineSoapClientProvider(OnlineCredentials onlineCredentials, boolean policyEngineEnabled, HttpService httpService,
                                    WebServiceFeature... features)
            throws ConnectionException {
        super(onlineCredentials, policyEngineEnabled, httpService, features);
        this.onlineCredentials = onlineCredentials;
    }

    /**
     * A SoapFault thrown directly is handled first; the more specific catch must come before the
     * generic one. A fault wrapped in another exception falls through to the generic branch.
     */
    @Override
    protected void testClientConnectivity(IOrganizationService client, String organizationServiceUrl) throws ConnectionException {
        try {
            callSimpleQueryToTestConnection(client);
        } catch (SoapFault e) {
            // Only the local part of the subcode is compared, ignoring case and namespace. Faults
            // with no subcode or another subcode are rethrown unchanged.
            if(e.getSubCode() != null && "FailedAuthentication".equalsIgnoreCase(e.getSubCode().getLocalPart())) {
                throw new ConnectionException("Exception when trying to acquire token.", e);
            }
            throw e;
        } catch (Exception e) {
            SSLHandshakeException sslHandshakeException = ExceptionUtilsCRM.getDeepestOccurenceOfType(e, SSLHandshakeException.class);
            if (sslHandshakeException != null) {
                throw new DynamicsCRMException("SSL certificate error when connecting to: " + organizationServiceUrl,
                                               DynamicsCRMErrorType.INVALID_CERTIFICATE, e);
            }
            // The inner ConnectionException copies e's message but wraps e's cause rather than e
            // itself.
            throw new DynamicsCRMException("Unable to build the service client from: " + organizationServiceUrl,
                                           DynamicsCRMErrorType.CONNECTIVITY, new ConnectionException(e.getMessage(), e.getCause()));
        }
    }

    @Override
    protected IOrganizationService createOrganizationServiceClient() throws ConnectionException {
        // The policy is built before the WSDL URL is parsed, so policy errors surface first.
        MicrosoftOnlineAuthenticationPolicy authenticationPolicy;
        try {
            authenticationPolicy =
                    new MicrosoftOnlineAuthenticationPolicy(onlineCredentials.getOrganizationServiceUrl() + "?WSDL=wsdl0",
                                                            onlineCredentials.getProxySettingsParams());
        } catch (AuthenticationPolicyException | InvalidWSDLInfoException ex) {
            // Policy and WSDL-info errors keep their own message as INCOMPLETE_WSDL; any other
            // failure here is reported as INVALID_CERTIFICATE.
            throw new DynamicsCRMException(ex.getMessage(), DynamicsCRMErrorType.INCOMPLETE_WSDL, ex);
        } catch (Exception e) {
            throw new DynamicsCRMException("Error trying to create the security policy", DynamicsCRMErrorType.INVALID_CERTIFICATE, e);
        }
        URL organizationServiceWsdlUrl;
        try {
            organizationServiceWsdlUrl = new URL(onlineCredentials.getOrganizationServiceUrl() + "?wsdl");
        } catch (MalformedURLException e) {
            throw new DynamicsCRMException("Malformed organization service url: " + onlineCredentials.getOrganizationServiceUrl(),
                                           DynamicsCRMErrorType.INVALID_URL, e);
        }

        IOrganizationService client = getNewClientInstance(organizationServiceWsdlUrl, true);

        Client cxfClient = ClientProxy.getClient(client);

        cxfClient.getRequestContext().put("set-jaxb-validation-event-handler", "false");
        cxfClient.getRequestContext().put("security.username", onlineCredentials.getUsername());
        cxfClient.getRequestContext().put("security.password", onlineCredentials.getAuthPassword());

        // The metadata URL is stored only when non-null and non-empty; otherwise the key is
        // absent.
        if (!Strings.isNullOrEmpty(onlineCredentials.getStsMetadataUrl())) {
            cxfClient.getRequestContext().put("AuthenticationPolicy.StsMetadataUrl", onlineCredentials.getStsMetadataUrl());
        }

        BindingProvider provider = (BindingProvider) client;
        // With no explicit endpoint address, the client uses the address from the WSDL port.
        provider.getRequestContext().remove("javax.xml.ws.service.endpoint.address");

        // An empty or null configured port name falls back to DEFAULT_PORT_NAME.
        cxfClient.getRequestContext().put("AuthenticationPolicy.PortName",
                                          !Strings.isNullOrEmpty(onlineCredentials.getStsUsernamePortQname())
                                                  ? onlineCredentials.getStsUsernamePortQname() : DEFAULT_PORT_NAME);
        cxfClient.getRequestContext().put("AuthenticationPolicy.OrganizationServiceUrl", onlineCredentials.getOrganizationServiceUrl());
        cxfClient.getRequestContext().put("AuthenticationPolicy.OnlineAuthenticationPolicy", authenticationPolicy);
        cxfClient.getRequestContext().put("AuthenticationPolicy.OnlineTokenRetriever",
                                          new Office365TokenRetriever(createHttpClientService()));

        // Retries are clamped to at least one: 0 or -3 becomes 1, and 5 stays 5.
        cxfClient.getRequestContext().put("AuthenticationPolicy.AuthenticationRetries",
                                          onlineCredentials.getAuthenticationRetries() < 1 ? 1
                                                  : onlineCredentials.getAuthenticationRetries());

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
        authorization.setUserName(onlineCredentials.getUsername());
        authorization.setPassword(onlineCredentials.getAuthPassword());
        authorization.setAuthorizationType("Basic");

        httpConduit.setAuthorization(authorization);
    }

}
