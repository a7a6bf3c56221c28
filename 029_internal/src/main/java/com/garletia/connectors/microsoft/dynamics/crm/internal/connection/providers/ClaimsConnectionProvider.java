/*
 * Builds pooled connections to the organization service using claims-based login. On connect it
 * may first fill the proxy group from the JVM's http.proxyHost and http.proxyPort properties. It
 * then packs the configured parameters into ClaimsCredentials and has ClaimsSoapClientProvider
 * build a SOAP client with the injected HTTP service and WS-Addressing enabled but not required.
 * That client is wrapped in a DynamicsCRMConnection. Disconnect and validate delegate to the
 * connection, and validation failures are returned as a failure result rather than thrown.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.providers;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.AdvancedParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ClaimsCredentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ProxySettingsParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.ClaimsSoapClientProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.DynamicsCRMSoapClientProvider;

import javax.inject.Inject;
import javax.xml.ws.soap.AddressingFeature;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.connection.PoolingConnectionProvider;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpService;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.Username;

@Alias("claims")
public class ClaimsConnectionProvider implements PoolingConnectionProvider<DynamicsCRMConnection>, ConnectorConnectionProvider<DynamicsCRMConnection> {

    /**
     * Injected by the runtime and passed to the SOAP client provider on each connect.
     */
    @Inject
    private HttpService httpService;

    /**
     * Username to connect to Dynamics CRM
     */
    @Parameter
    @Summary("Username to connect to Dynamics CRM")
    @Username
    private String username;

    /**
     * The Windows password to connect to Dynamics NAV
     */
    @Parameter
    @Summary("The Windows password to connect to Dynamics NAV")
    @Password
    @org.mule.sdk.api.annotation.semantics.security.Password
    private String password;

    /**
     * Base URL where the SOAP services are exposed in the form
     * _https://<Server>:<WebServicePort>/<ServerInstance>/WS_. Example: https://hostname:7047/DynamicsNAV90/WS
     */
    @Parameter
    @Summary("Base URL where the SOAP services are exposed in the form " +
    		 "_https://<Server>:<WebServicePort>/<ServerInstance>/WS_. Example: https://hostname:7047/DynamicsNAV90/WS")
    @Url
    private String organizationServiceUrl;

    /**
     * Disable SSL certificate validation
     */
    @Parameter
    @Optional
    @Summary("Disable SSL certificate validation")
    @ExcludeFromConnectivitySchema
    protected boolean disableCnCheck;

    /**
     * Advanced parameters for connectivity
     */
    @ParameterGroup(name = "Advanced")
    @Placement(order = 2)
    private AdvancedParams advancedParams;

    /**
     * Proxy settings for connectivity
     */
    @ParameterGroup(name = "Proxy")
    @Placement(order = 4)
    private ProxySettingsParams proxySettingsParams;



    @Override
    public DynamicsCRMConnection connect() throws ConnectionException {
        // The system proxy is used only when no proxy host is configured and both JVM properties
        // exist; for example, a blank host with http.proxyHost set and http.proxyPort 8080 leaves
        // that host and port 8080 in the group. Because the group object itself is changed, its
        // host is no longer blank on later connects, so the check then fails and the stored values
        // stay.
        if (isProxyDefinedInSystemProperties()) {
            proxySettingsParams.setProxyHost(System.getProperty("http.proxyHost"));
            // A non-numeric http.proxyPort makes parseInt throw NumberFormatException, which
            // leaves connect without being wrapped in a ConnectionException.
            proxySettingsParams.setProxyPort(Integer.parseInt(System.getProperty("http.proxyPort")));
        }
        // Arguments follow the ClaimsCredentials order: username, then password, then URL.
        ClaimsCredentials credentials = new ClaimsCredentials(username, password, organizationServiceUrl,
                disableCnCheck, advancedParams, proxySettingsParams);

        DynamicsCRMSoapClientProvider soapClientProvider = new ClaimsSoapClientProvider(credentials,
                false, httpService, new AddressingFeature(true, false));
        // Any exception from building the client propagates out of connect, and no connection is
        // created.
        return new DynamicsCRMConnection(soapClientProvider.createSoapClient());
    }


    @Override
    public void disconnect(DynamicsCRMConnection connection) {
        connection.disconnect();
    }

    @Override
    public ConnectionValidationResult validate(DynamicsCRMConnection connection) {
       try {
           // A connection that is already disconnected, or that was built around a null client,
           // fails here with the message Invalid session!
           connection.validate();
           return ConnectionValidationResult.success();
       } catch (Exception e){
           return ConnectionValidationResult.failure(e.getMessage(),e);
       }
    }


    private boolean isProxyDefinedInSystemProperties()
    {
        // isBlank treats null, empty and whitespace-only hosts alike as not configured.
        return StringUtils.isBlank(proxySettingsParams.getProxyHost()) &&
                System.getProperties().containsKey("http.proxyHost") &&
                System.getProperties().containsKey("http.proxyPort");
    }

}
