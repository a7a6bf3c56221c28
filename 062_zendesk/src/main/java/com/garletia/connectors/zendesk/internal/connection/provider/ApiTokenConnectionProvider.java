/*
 * Builds REST connections that can send a configured Authorization header value on top of the base
 * connection provider. getBaseUri turns the configured base URI and API version into the request
 * root. createConnection adds the header to the default headers before delegating to the
 * superclass. validate checks a connection by requesting the current user. The injected expression
 * language is used only to build that validation check.
 */
package com.garletia.connectors.zendesk.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.MandatoryTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@Alias("api-token")
@DisplayName("Api Token Connection Provider")
public class ApiTokenConnectionProvider extends BaseConnectionProvider {

    /**
     * The default holds a literal {subdomain} placeholder that nothing in this class substitutes.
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
     * The value is sent verbatim as the Authorization header and is left out when null or blank.
     */
    @Parameter
    @DisplayName("Authorization")
    @Optional
    private String authorization;

    /**
     * The version is appended to the base URI only when the URI does not already name an API
     * version.
     */
    @Parameter
    @DisplayName("API version")
    @Example("v2")
    @Summary("The API version to be used")
    @Optional(defaultValue = "v2")
    private String apiVersion;

    /**
     * Needed by validate to evaluate the payload check expression.
     */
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
     * Wraps the group so that an unset TLS group comes back as an empty Optional.
     */
    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig() {
        return java.util.Optional.ofNullable(tlsConfig);
    }

    @Override
    protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication, MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders) {
        // When defaults are supplied, the same map is reused and the header is added to it in
        // place. Otherwise a fresh empty map is created so that put has a target.
        MultiMap<String, String> headers = defaultHeaders != null ? defaultHeaders : new MultiMap.StringMultiMap();

        if (RestSdkUtils.isNotBlank(authorization)) {
            headers.put("Authorization", authorization);
        }

        return super.createConnection(httpClient, authentication, defaultQueryParams, headers);
    }

    @Override
    public ConnectionValidationResult validate(RestConnection restConnection) {
        // The connection passes only when /users/me.json answers with status 200 and its body has
        // a non-null user.id, checked through the injected expression language.
        final ConnectionValidationSettings settings = ConnectionValidationSettings.builder("/users/me.json", expressionLanguage)
                .validStatusCodes(200)
                .addValidation("#[payload.user.id != null]")
                .build();

        return validate(restConnection, settings);
    }
}
