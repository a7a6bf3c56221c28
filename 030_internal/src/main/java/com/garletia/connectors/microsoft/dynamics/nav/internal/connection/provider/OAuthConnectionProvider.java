/*
 * Builds pooled Dynamics NAV connections that authenticate with an access token. The runtime sets
 * the parameter fields and injects the HTTP service. connect wraps them in OAuthCredentials, sends
 * the user name and token as HTTP basic authentication, and lets DynamicsNavConnectionService
 * create the connection. Disconnect and validation go straight to the connection.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.connection.provider;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.Credentials;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.OAuthCredentials;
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

@Alias("oauth")
public class OAuthConnectionProvider implements PoolingConnectionProvider<DynamicsNavConnection> {

    public OAuthConnectionProvider() {
    }

    @Parameter
    @Summary("The Windows username to connect to Dynamics NAV")
    String username;

    /**
     * Holds the access token, which travels as the password half of the basic authentication built
     * in connect.
     */
    @Parameter
    @Summary("The Windows password to connect to Dynamics NAV")
    @Password
    String accessToken;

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

    /**
     * Defaults to false when it is left out of the configuration.
     */
    @Parameter
    @Optional(defaultValue = "false")
    @DisplayName("Disable SSL host name check")
    boolean disableCnCheck;

    @Inject
    private HttpService httpService;

    @Override
    public DynamicsNavConnection connect() throws ConnectionException {
        DynamicsNavConnectionService connectionService = new DynamicsNavConnectionService();

        Credentials credentials = new OAuthCredentials(odataUrl, soapUrl, companyName, username, accessToken, disableCnCheck);

        // For OAuth credentials getAuthPassword returns the token, so the basic authentication
        // pairs the user name with the token.
        String basicUsername = credentials.getUsername();
        String basicPassword = credentials.getAuthPassword();

        // Basic authentication is built with no further options, unlike the NTLM provider, which
        // also sets a domain and a workstation.
        HttpAuthentication httpAuthentication = HttpAuthentication.basic(basicUsername, basicPassword).build();

        // The credentials go along with the authentication, so doConnect has both the endpoints
        // and the login.
        return connectionService.doConnect(credentials, httpService, httpAuthentication);
    }

    @Override
    public void disconnect(DynamicsNavConnection dynamicsNavConnection) {
        dynamicsNavConnection.disconnect();
    }

    @Override
    public ConnectionValidationResult validate(DynamicsNavConnection dynamicsNavConnection) {

        // Exceptions from the connection's check are reported as a failed result with their
        // message and cause instead of being thrown.
        try {
            dynamicsNavConnection.validate();
            return ConnectionValidationResult.success();
        } catch (Exception e) {
            return ConnectionValidationResult.failure(e.getMessage(), e);
        }
    }
}
