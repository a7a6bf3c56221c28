/*
 * Supplies the Twilio connector's connections with HTTP Basic authentication, a configurable base
 * URI and optional TLS settings. The inherited base provider calls buildAuthentication and passes
 * its result into createConnection. createConnection wraps the client, credentials and default
 * parameters in a TwilioConnection that also keeps the username as the account SID. Validation
 * sends a request to the accounts listing path and accepts only status 200.
 */
package com.garletia.connectors.twilio.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.sdk.api.annotation.semantics.connectivity.BasicAuth;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.Username;

/**
 * Exposed in configuration under this alias and marked as Basic authentication, which matches the
 * credentials built below.
 */
@Alias("account-sid-auth-token")
@DisplayName("Account Sid Auth Token Connection Provider")
@BasicAuth
public class AccountSidAuthTokenConnectionProvider 
		extends BaseConnectionProvider {
	
	/**
	 * Also passed to TwilioConnection as the account SID, so it has to hold the account SID and
	 * not some other login name.
	 */
	@Parameter
    @Summary("The username to authenticate the requests")
    @Username
    protected String username;

    /**
     * Paired with the username for the Basic credentials and not kept anywhere else in this class.
     */
    @Parameter
    @Summary("The password to authenticate the requests")
    @Password
    protected String password;
    
    /**
     * Falls back to the public Twilio API host when the configuration leaves it out. Each instance
     * or tenant can point elsewhere.
     */
    @DisplayName("Base Uri")
    @Summary("Parameter base URI, each instance/tenant gets its own")
    @Parameter
    @Optional(defaultValue = "https://api.twilio.com")
    @Url
    private String baseUri;
    
    /**
     * The group may be absent, so getTlsConfig wraps it with ofNullable and reports an empty
     * Optional instead of null.
     */
    @ParameterGroup(name = "tls")
    private OptionalTlsParameterGroup tlsConfig;
    
    /**
     * Supplied by the runtime through injection and used only to build the validation settings.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;
		
	@Override
	protected HttpAuthentication buildAuthentication() {
		// Builds a fresh Basic authentication from the current username and password each time the
		// base provider asks for one.
		return HttpAuthentication.basic(username, password).build();
	}
	
	@Override
    protected RestConnection createConnection(HttpClient httpClient,
            HttpAuthentication authentication, MultiMap<String, String> defaultQueryParams,
            MultiMap<String, String> defaultHeaders) {
        // The username goes in last as the account SID, so the connection carries it next to the
        // Basic credentials.
        return new TwilioConnection(baseUri, getConfigName(), httpClient, authentication,
                defaultQueryParams, defaultHeaders, username);
    }
	
	@Override
    public String getBaseUri() {
        return baseUri;
    }
    
    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig() {
		return java.util.Optional.ofNullable(tlsConfig);
    }
    
    @Override
    public ConnectionValidationResult validate(RestConnection restConnection) {
        // Only 200 is listed as valid, so any other status, even another 2xx code, makes the check
        // fail.
        final ConnectionValidationSettings settings = ConnectionValidationSettings
				.builder("/2010-04-01/Accounts.json", expressionLanguage)
                .validStatusCodes(200).build();
        // Hands off to the inherited overload, which runs the request described by these settings
        // on the given connection.
        return validate(restConnection, settings);
    }
}
