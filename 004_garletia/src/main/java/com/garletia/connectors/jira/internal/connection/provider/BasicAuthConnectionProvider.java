/*
 * Provides a Jira connection that authenticates with HTTP basic credentials made from a username
 * and an API token. The base URI and the optional TLS group are returned to
 * BaseConnectionProvider, which builds the connection. buildAuthentication supplies the
 * credentials for each request. validate checks a connection by asking for the current user.
 */
package com.garletia.connectors.jira.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.sdk.api.annotation.semantics.connectivity.BasicAuth;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

@Alias("basic-auth")
@DisplayName("Basic Auth Connection Provider")
@BasicAuth
public class BasicAuthConnectionProvider extends BaseConnectionProvider {

    /**
     * Both credential parameters are optional, and buildAuthentication passes them on exactly as
     * set, including when they are unset.
     */
    @Parameter
    @Optional
    @Summary("The username to authenticate the requests")
    private String username;

    /**
     * The field is named password, but it holds the API token that is shown to users; it is the
     * second half of the basic credentials.
     */
    @DisplayName("API Token")
    @Parameter
    @Optional
    @Summary("The API Token to authenticate the requests")
    private String password;

    /**
     * This parameter has no default value, so getBaseUri returns null when the user leaves it
     * unset.
     */
    @DisplayName("Base Uri")
    @Summary("Parameter base URI, each instance/tenant gets its own")
    @Parameter
    @Optional
    @Url
    private String baseUri;

    @ParameterGroup(name = "tls")
    private OptionalTlsParameterGroup tlsConfig;

    /**
     * The runtime injects this field. validate needs it to build settings that evaluate the #[...]
     * check against the response.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    @Override
    public String getBaseUri() {
        return this.baseUri;
    }

    /**
     * Wraps a possibly null group, so the base class receives an empty Optional when no TLS
     * settings are configured.
     */
    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig() {
        return java.util.Optional.ofNullable(this.tlsConfig);
    }

    @Override
    public ConnectionValidationResult validate(RestConnection restConnection) {
        // The connection passes only when GET /rest/api/3/myself returns status 200 with a JSON
        // body whose accountId is not null; any other status, or a missing accountId, counts as a
        // failure.
        ConnectionValidationSettings settings = ConnectionValidationSettings.builder("/rest/api/3/myself", expressionLanguage)
                .httpMethod(HttpConstants.Method.GET)
                .validStatusCodes(200)
                .addValidation("#[payload.accountId != null]")
                .responseMediaType(MediaType.parse("application/json"))
                .build();
        return validate(restConnection, settings);
    }

    @Override
    protected HttpAuthentication buildAuthentication() {
        // Builds the basic credentials from the username and the token as they are, with no
        // trimming or checks.
        return HttpAuthentication.basic(username, password).build();
    }
}
