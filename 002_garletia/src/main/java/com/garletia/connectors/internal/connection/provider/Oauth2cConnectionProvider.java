/*
 * Supplies the OAuth authorization-code connection for the Gmail connector. The annotations point
 * the grant at Google's authorization and token endpoints and request a fixed set of Gmail scopes,
 * and the fields carry the user-facing settings. createConnection builds an
 * ExtendedOAuthRestConnection from the current OAuth state and these settings. validate checks a
 * connection by requesting the user's profile.
 */
package com.garletia.connectors.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseAuthorizationCodeConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectors.internal.connection.ExtendedOAuthRestConnection;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.OAuthParameter;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.connectivity.NoConnectivityTest;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

/**
 * defaultScopes is one space-separated string, so each concatenated piece needs its leading or
 * trailing space; without it, two scope names run together into one.
 */
@Alias("oauth2c")
@DisplayName("Oauth2c Connection Provider")
@AuthorizationCode(authorizationUrl = "https://accounts.google.com/o/oauth2/auth",
accessTokenUrl = "https://accounts.google.com/o/oauth2/token",
defaultScopes = "https://mail.google.com/ https://www.googleapis.com/auth/gmail.addons.current.action.compose "
        + "https://www.googleapis.com/auth/gmail.addons.current.message.action https://www.googleapis.com/auth/gmail.addons.current.message.readonly "
        + "https://www.googleapis.com/auth/gmail.compose https://www.googleapis.com/auth/gmail.insert "
        + "https://www.googleapis.com/auth/gmail.labels https://www.googleapis.com/auth/gmail.modify "
        + "https://www.googleapis.com/auth/gmail.readonly https://www.googleapis.com/auth/gmail.send")
public class Oauth2cConnectionProvider extends BaseAuthorizationCodeConnectionProvider implements NoConnectivityTest {

	/**
	 * Sent as the access_type parameter of the authorization request; offline is the value Google
	 * uses to issue a refresh token alongside the access token.
	 */
	@OAuthParameter(requestAlias = "access_type")
    @Optional(defaultValue = "offline")
    private String accessType;

    /**
     * Parameter base URI, each instance/tenant gets its own
     */
	@DisplayName("Base Uri")
	@Summary("Parameter base URI, each instance/tenant gets its own")
    @Parameter
    @Optional(defaultValue = "https://www.googleapis.com")
    private String baseUri;
    
    /**
     * Injected by the runtime and used only by validate; createConnection goes through
     * getExpressionLanguage instead.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Optional TLS settings for the connection.
     */
    @ParameterGroup(name = "tls")
    private OptionalTlsParameterGroup tlsConfig;


    @Override
    public String getBaseUri() {
        return baseUri;
    }


    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig() {
        // ofNullable turns an unset TLS group into an empty Optional rather than a null.
        return java.util.Optional.ofNullable(tlsConfig);
    }


    @Override
    protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication,
                                              MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders) {
        // getOAuthState is read each time a connection is made, so every connection carries the
        // state and resource owner id current at that moment.
        return new ExtendedOAuthRestConnection(getBaseUri(), getConfigName(), httpClient, authentication, defaultQueryParams, defaultHeaders, getOAuthState(),
                getOAuthState().getResourceOwnerId(), getExpressionLanguage(), getRefreshTokenCondition());
    }

    @Override
    public ConnectionValidationResult validate(RestConnection restConnection) {
    	// Validation requests the profile path and accepts only status 200; any other status,
    	// including other 2xx codes, fails validation.
    	ConnectionValidationSettings settings = ConnectionValidationSettings
                .builder("/gmail/v1/users/me/profile", expressionLanguage)
                .validStatusCodes(200).build();
        return validate(restConnection, settings);
    }
}
