/*
 * Builds pooled Dynamics NAV connections that log in with NTLM. The runtime fills the parameter
 * fields from the configuration and injects the HTTP service. connect then wraps the fields in
 * NtlmCredentials, builds an NTLM authentication from them and passes both to
 * DynamicsNavConnectionService, which creates the connection. Disconnect and validation are handed
 * straight to the connection itself.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.connection.provider;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.Credentials;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.NtlmCredentials;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.service.DynamicsNavConnectionService;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.connection.PoolingConnectionProvider;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@Alias("ntlm")
public class NtlmConnectionProvider implements PoolingConnectionProvider<DynamicsNavConnection> {

    public NtlmConnectionProvider() {
    }

    /**
     * Optional, so it may be null. It is given to the NTLM authentication directly through the
     * builder rather than folded into the user name.
     */
    @Parameter
    @Optional
    @Summary("Domain of the Dynamics NAV instance")
    String domain;

    @Parameter
    @Summary("The Windows username to connect to Dynamics NAV")
    String username;

    @Parameter
    @Summary("The Windows password to connect to Dynamics NAV")
    @Password
    String password;

    @Parameter
    @Summary("Base URL where the SOAP services are exposed in the form _https://<Server>:<WebServicePort>/<ServerInstance>/WS_. Example: https://hostname:7047/DynamicsNAV90/WS")
    String soapUrl;

    @Parameter
    @Summary("Base URL where the OData services are exposed in the form _https://<Server>:<WebServicePort>/<ServerInstance>/OData_. Example: https://hostname:7048/DynamicsNAV90/OData.")
    String odataUrl;

    @Parameter
    @Optional
    @Summary("Dynamics NAV Company to which connect. In case the field is left blank, the default configured one is used.")
    String companyName;

    @Parameter
    @Optional
    @DisplayName("Disable SSL host name check")
    boolean disableCnCheck;

    /**
     * Injected by the runtime before connect runs, and passed on to doConnect together with the
     * credentials.
     */
    @Inject
    private HttpService httpService;

    @Override
    public DynamicsNavConnection connect() throws ConnectionException {
        DynamicsNavConnectionService connectionService = new DynamicsNavConnectionService();

        Credentials credentials = new NtlmCredentials(odataUrl, soapUrl, companyName, username, password, domain, disableCnCheck);

        String usernameNTLM = credentials.getUsername();
        String passwordNTLM = credentials.getAuthPassword();

        HttpAuthentication httpAuthentication = HttpAuthentication.ntlm(usernameNTLM, passwordNTLM)
                .domain(this.domain)
                .workstation("").build();

        // A new connection service is created on every connect. The credentials travel with the
        // authentication, so doConnect has the URLs, the company and the host-name flag as well as
        // the login.
        return connectionService.doConnect(credentials, httpService, httpAuthentication);
    }

    @Override
    public void disconnect(DynamicsNavConnection dynamicsNavConnection) {
        dynamicsNavConnection.disconnect();
    }

    @Override
    public ConnectionValidationResult validate(DynamicsNavConnection dynamicsNavConnection) {

        // Any Exception from the connection's check becomes a failed result that carries its
        // message and cause, so this method reports failures instead of throwing them.
        try {
            dynamicsNavConnection.validate();
            return ConnectionValidationResult.success();
        } catch (Exception e) {
            return ConnectionValidationResult.failure(e.getMessage(), e);
        }
    }
}
