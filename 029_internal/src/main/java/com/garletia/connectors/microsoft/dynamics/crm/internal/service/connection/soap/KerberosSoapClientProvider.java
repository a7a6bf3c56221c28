/*
 * Builds a CXF SOAP client for the organization service that authenticates through Kerberos/SPNEGO
 * and reports failed connection tests as typed DynamicsCRMExceptions.
 * createOrganizationServiceClient gives the WSDL URL a custom stream handler that applies the
 * configured connect and read timeouts. It then fetches the WSDL, creates the client and fills the
 * bus and request context with SPNEGO, credential, SPN and JAAS settings. The same credentials
 * object is passed to the parent and also kept here for that setup.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.KerberosCredentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils.XrmSpnegoClientAction;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ExceptionUtilsCRM;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;

import javax.net.ssl.SSLHandshakeException;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;

import org.apache.cxf.Bus;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.EndpointImpl;
import org.apache.cxf.frontend.ClientProxy;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.http.api.HttpService;

public class KerberosSoapClientProvider extends DynamicsCRMSoapClientProvider {

    /**
     * Read by the WSDL handler and by the request-context setup for the URL, timeouts, user,
     * password and SPN.
     */
    private KerberosCredentials kerberosCredentials;

    public KerberosSoapClientProvider(KerberosCredentials kerberosCredentials, boolean policyEngineEnabled, HttpService httpService,
                                      WebServiceFeature... features)
            throws ConnectionException {
        super(kerberosCredentials, policyEngineEnabled, httpService, features);
        this.kerberosCredentials = kerberosCredentials;

    }

    /**
     * Runs the inherited test query and maps any failure by searching its cause chain in a fixed
     * order. An SSLHandshakeException takes precedence over a SocketTimeoutException. Anything
     * else becomes a generic CONNECTIVITY error that still wraps the original exception.
     */
    @Override
    protected void testClientConnectivity(IOrganizationService client, String organizationServiceUrl) {
        try {
            callSimpleQueryToTestConnection(client);
        } catch (Exception e) {
            SSLHandshakeException sslHandshakeException = ExceptionUtilsCRM.getDeepestOccurenceOfType(e, SSLHandshakeException.class);
            if (sslHandshakeException != null) {
                throw new DynamicsCRMException("SSL certificate error when connecting to: " + organizationServiceUrl,
                                               DynamicsCRMErrorType.INVALID_CERTIFICATE, e);
            }
            SocketTimeoutException socketTimeoutException =
                    ExceptionUtilsCRM.getDeepestOccurenceOfType(e, SocketTimeoutException.class);
            if (socketTimeoutException != null) {
                throw new DynamicsCRMException("Connection/read timeout! Consider adjusting the connection/read timeout value",
                                               DynamicsCRMErrorType.CONNECTIVITY, e);
            }
            throw new DynamicsCRMException("Unable to build the service client from: " + organizationServiceUrl,
                                           DynamicsCRMErrorType.CONNECTIVITY, e);
        }
    }

    /**
     * The steps run in order: build the timeout-aware WSDL URL, fetch the WSDL, create the client,
     * then apply the bus and request-context settings to that client.
     */
    @Override
    protected IOrganizationService createOrganizationServiceClient() throws ConnectionException {
        URL organizationServiceWsdlUrl;
        try {
            // The custom handler applies the configured timeouts to the connections opened for the WSDL
            organizationServiceWsdlUrl =
                    new URL(new URL(kerberosCredentials.getOrganizationServiceUrl() + "?wsdl"), "", new URLStreamHandler() {

                        @Override
                        protected URLConnection openConnection(URL u) throws IOException {
                            // Re-parsing the address creates a URL with the default handler, so
                            // openConnection below does not call back into this handler and
                            // recurse.
                            URL target = new URL(u.toString());
                            URLConnection connection = target.openConnection();
                            // Connection settings
                            if (kerberosCredentials.getAdvancedParams().getConnectionTimeout() != null) {
                                connection.setConnectTimeout(kerberosCredentials.getAdvancedParams().getConnectionTimeout());
                            }
                            if (kerberosCredentials.getAdvancedParams().getReadTimeout() != null) {
                                connection.setReadTimeout(kerberosCredentials.getAdvancedParams().getReadTimeout());
                            }
                            return connection;
                        }

                        // Same as the overload above, for callers that pass an explicit Proxy; the
                        // re-parsed URL opens its connection through that proxy.
                        @Override
                        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                            URL target = new URL(u.toString());
                            URLConnection connection = target.openConnection(proxy);
                            // Connection settings
                            if (kerberosCredentials.getAdvancedParams().getConnectionTimeout() != null) {
                                connection.setConnectTimeout(kerberosCredentials.getAdvancedParams().getConnectionTimeout());
                            }
                            if (kerberosCredentials.getAdvancedParams().getReadTimeout() != null) {
                                connection.setReadTimeout(kerberosCredentials.getAdvancedParams().getReadTimeout());
                            }
                            return connection;
                        }
                    });
        } catch (MalformedURLException e) {
            throw new DynamicsCRMException("Malformed organization service url: " + kerberosCredentials.getOrganizationServiceUrl(),
                                           DynamicsCRMErrorType.INVALID_URL, e);
        }

        // Runs before the client is built and receives the same handler-bearing URL that is then
        // passed to getNewClientInstance.
        getOrganizationServiceWsdl(organizationServiceWsdlUrl);

        IOrganizationService client = getNewClientInstance(organizationServiceWsdlUrl, true);

        Client cxfClient = ClientProxy.getClient(client);
        Bus bus = ((EndpointImpl) cxfClient.getEndpoint()).getBus();
        // Set on the bus rather than on the client, so it reaches every client that shares this
        // bus.
        bus.getProperties().put("soap.no.validate.parts", true);

        // The string false turns off the JAXB validation event handler for this client's requests.
        cxfClient.getRequestContext().put("set-jaxb-validation-event-handler", "false");
        // These entries drive the Kerberos exchange: the SPNEGO client action, the user and
        // password, a JAAS callback handler that answers with the same pair, the service principal
        // name, and the JAAS login entry named Kerberos. That entry must therefore exist in the
        // JAAS configuration.
        cxfClient.getRequestContext().put("ws-security.spnego.client.action", new XrmSpnegoClientAction());
        cxfClient.getRequestContext().put("security.username", kerberosCredentials.getUsername());
        cxfClient.getRequestContext().put("security.password", kerberosCredentials.getAuthPassword());
        cxfClient.getRequestContext().put("security.callback-handler",
                                          new UsernamePasswordCallbackHandler(kerberosCredentials.getUsername(),
                                                                              kerberosCredentials.getAuthPassword()));
        cxfClient.getRequestContext().put("ws-security.kerberos.spn", kerberosCredentials.getSpn());
        cxfClient.getRequestContext().put("ws-security.kerberos.jaas.context", "Kerberos");

        BindingProvider provider = (BindingProvider) client;
        // With no explicit endpoint address, the client uses the address from the WSDL port.
        provider.getRequestContext().remove("javax.xml.ws.service.endpoint.address");
        return client;
    }

    /**
     * Answers JAAS name and password callbacks with the fixed pair given at construction.
     */
    private class UsernamePasswordCallbackHandler implements CallbackHandler {

        private String username;
        private String password;

        UsernamePasswordCallbackHandler(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public void handle(Callback[] callbacks) {
            // Other callback types are ignored, not rejected. Each password callback gets a fresh
            // char array, and a null password would throw a NullPointerException here.
            Arrays.stream(callbacks).forEach(callback -> {
                if (callback instanceof NameCallback) {
                    ((NameCallback) callback).setName(username);
                } else if (callback instanceof PasswordCallback) {
                    ((PasswordCallback) callback).setPassword(password.toCharArray());
                }
            });
        }

    }

}
