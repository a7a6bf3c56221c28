/*
 * Builds REST connections authorized through the OAuth 2 authorization-code flow declared by
 * @AuthorizationCode, with token and authorization endpoints and default scopes "read write". As
 * in the other providers, getBaseUri derives the API root from the base URI and version, and
 * validate checks the connection against the current-user endpoint. The class also implements
 * NoConnectivityTest, the Mule marker for providers without a connectivity test.
 */
package com.garletia.connectors.zendesk.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.MandatoryTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseAuthorizationCodeConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.connectivity.NoConnectivityTest;

/**
 * Both OAuth endpoint URLs keep a literal {subdomain} placeholder fixed in the annotation, so
 * changing the baseUri parameter does not move them.
 */
@Alias("oauth2-access-code")
@DisplayName("Oauth2 Access Code Connection Provider")
@AuthorizationCode(accessTokenUrl = "https://{subdomain}.zendesk.com/oauth/tokens",
        authorizationUrl = "https://{subdomain}.zendesk.com/oauth/authorizations/new",
        defaultScopes = "read write")
public class Oauth2AccessCodeConnectionProvider extends BaseAuthorizationCodeConnectionProvider implements NoConnectivityTest {

    /**
     * The default carries the same literal {subdomain} placeholder as the endpoints above.
     */
    @DisplayName("Base Uri")
    @Summary("Parameter base URI, each instance/tenant gets its own")
    @Parameter
    @Optional(defaultValue = "https://{subdomain}.zendesk.com")
    @Example("https://subdomain.zendesk.com")
    private String baseUri;

    @ParameterGroup(name = "tls")
    private MandatoryTlsParameterGroup tlsConfig;

    /**
     * The version is appended only when baseUri has no "/api/v" segment followed by at least one
     * character.
     */
    @Parameter
    @Example("v2")
    @Optional(defaultValue = "v2")
    @DisplayName("API version")
    @Summary("The API version to be used")
    private String apiVersion;

    @Inject
    private ExpressionLanguage expressionLanguage;

    @Override
    public String getBaseUri() {
        if (baseUri.matches(".*/api/v.+")) {
            return baseUri;
        }

        return baseUri + "/api/" + apiVersion;
    }

    /**
     * A null TLS group comes back as an empty Optional.
     */
    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig() {
        return java.util.Optional.ofNullable(tlsConfig);
    }

    @Override
    public ConnectionValidationResult validate(RestConnection restConnection) {
        // The connection is accepted only on status 200 from /users/me.json with a non-null
        // payload.user.id.
        final ConnectionValidationSettings settings = ConnectionValidationSettings.builder("/users/me.json", expressionLanguage)
                .validStatusCodes(200)
                .addValidation("#[payload.user.id != null]")
                .build();

        return validate(restConnection, settings);
    }
}
