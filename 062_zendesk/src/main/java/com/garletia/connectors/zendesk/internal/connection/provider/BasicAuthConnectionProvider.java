/*
 * Builds REST connections through the basic-authentication provider it extends, adding only the
 * Zendesk base URI, TLS group, API version and validation. getBaseUri appends "/api/" plus the
 * version unless the configured URI already contains an API path. validate confirms a connection
 * by requesting the current user and checking its id.
 */
package com.garletia.connectors.zendesk.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.BasicAuthenticationConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.MandatoryTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Alias("basic-authentication")
@DisplayName("Basic Authentication Connection Provider")
public class BasicAuthConnectionProvider extends BasicAuthenticationConnectionProvider {

    /**
     * The default contains a literal {subdomain} placeholder that this class never fills in.
     */
    @DisplayName("Base Uri")
    @Summary("Parameter base URI, each instance/tenant gets its own")
    @Parameter
    @Optional(defaultValue = "https://{subdomain}.zendesk.com")
    @Example("https://subdomain.zendesk.com")
    private String baseUri;

    @ParameterGroup(name = "tls")
    private MandatoryTlsParameterGroup tlsConfig;

    @Parameter
    @Example("v2")
    @Optional(defaultValue = "v2")
    @Summary("The API version to be used")
    @DisplayName("API version")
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
     * An unset TLS group is reported as an empty Optional.
     */
    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig() {
        return java.util.Optional.ofNullable(tlsConfig);
    }

    @Override
    public ConnectionValidationResult validate(RestConnection restConnection) {
        // Requires status 200 from /users/me.json and a non-null payload.user.id, evaluated with
        // the expression language injected above.
        final ConnectionValidationSettings settings = ConnectionValidationSettings.builder("/users/me.json", expressionLanguage)
                .validStatusCodes(200)
                .addValidation("#[payload.user.id != null]")
                .build();

        return validate(restConnection, settings);
    }
}
