/*
 * Creates OAuth 2.0 authorization-code connections to the Jira REST API and works out the
 * site-specific base path lazily. createConnection returns a DelegateRestConnection that wraps a
 * LazyValue. The first call to any delegate method runs the lambda. When baseUri is the default,
 * the lambda uses the current access token to fetch the accessible resources through
 * createRequest, getResponse and transformResponse, then adds the chosen cloud id to the path. The
 * OAuthRestConnection it builds then serves every later call. As a result, the token and resource
 * list are read when the connection is first used, not when it is created.
 */
package com.garletia.connectors.jira.internal.connection.provider;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseAuthorizationCodeConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.oauth.OAuthRestConnection;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.LazyValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.OAuthParameter;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.connectivity.NoConnectivityTest;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

@Alias("oauth2")
@DisplayName("Oauth2 Connection Provider")
@AuthorizationCode(
        accessTokenUrl = "https://auth.atlassian.com/oauth/token",
        authorizationUrl = "https://auth.atlassian.com/authorize",
        defaultScopes = "read:jira-user read:jira-work write:jira-work manage:jira-project manage:jira-configuration offline_access")
public class Oauth2ConnectionProvider extends BaseAuthorizationCodeConnectionProvider implements NoConnectivityTest {

    /**
     * The accessible-resources lookup always goes to this fixed host, whatever baseUri is set to.
     */
    private static final String ACCESSIBLE_RESOURCE_BASE_URI = "https://api.atlassian.com";
    private static final String ACCESSIBLE_RESOURCE_PATH = "/oauth/token/accessible-resources";
    /**
     * createConnection compares baseUri with this exact string. Only an exact match triggers the
     * cloud id lookup, so a value with an extra trailing slash is used as it stands.
     */
    private static final String DEFAULT_BASE_URI = "https://api.atlassian.com/ex/jira";

    @DisplayName("Base Uri")
    @Summary("Parameter base URI, each instance/tenant gets its own")
    @Parameter
    @Optional(defaultValue = DEFAULT_BASE_URI)
    @Url
    private String baseUri;

    /**
     * Sent as the audience parameter of the authorization request, with api.atlassian.com used
     * when the user leaves it unset.
     */
    @OAuthParameter(requestAlias = "audience")
    @Summary("Base url of the Atlassian API")
    @Example("api.atlassian.com")
    @Optional(defaultValue = "api.atlassian.com")
    private String audience;

    @OAuthParameter(requestAlias = "prompt")
    @Summary("Set to consent so that the screen prompting the user to grant access will display.")
    @Example("consent")
    @Optional(defaultValue = "consent")
    private String prompt;

    /**
     * Optional and sent as given; this code neither creates nor checks it.
     */
    @OAuthParameter(requestAlias = "state")
    @Optional
    @Summary("Set this to a value that is associated with the user you are directing to the authorization URL, for example, a hash of the user's session ID. ")
    private String state;


    @DisplayName("Domain URL")
    @Parameter
    @Optional
    @Summary("Instance of JIRA to retrieve cloud id. In order to make a request, domain url should be specified only when base uri is the default one.")
    @Example("https://your-domain.atlassian.net")
    @Url
    private String domainUrl;

    @Override
    public String getBaseUri() {
        return this.baseUri;
    }

    /**
     * A single mapper instance parses the accessible-resources JSON for this provider.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    @ParameterGroup(name = "tls")
    private OptionalTlsParameterGroup tlsConfig;

    @Inject
    private ExpressionLanguage expressionLanguage;

    @Override
    public java.util.Optional<TlsParameterGroup> getTlsConfig() {
        return java.util.Optional.ofNullable(this.tlsConfig);
    }

    @Override
    protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication, MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders) {
        // LazyValue runs the lambda once and keeps the result, so each connection does the cloud
        // id lookup and builds the real connection at most once, on its first use.
        return new DelegateRestConnection(new LazyValue<>(() -> {
            String path;
            // The default base URI needs the cloud id of the site appended to it
            if (baseUri.equals(DEFAULT_BASE_URI)) {
                HttpResponse response = getResponse(httpClient, createRequest());
                List<Map<String, Object>> responseList = transformResponse(response);
                if (domainUrl == null || domainUrl.isEmpty()) {
                    String firstCloudId = (String) responseList.get(0).get("id");
                    path = getBaseUri() + "/" + firstCloudId;
                } else {
                    // Uses the first resource whose url string equals domainUrl. If no resource
                    // matches, it throws a RuntimeException with no message.
                    String cloudId = (String) responseList.stream().filter(domain -> domain.get("url").toString().equals(domainUrl)).findFirst().orElseThrow(RuntimeException::new).get("id");
                    path = getBaseUri() + "/" + cloudId;
                }
            }else {
                // Any base URI other than the default is used as is, and no token lookup is made.
                path = getBaseUri();
            }

            // The OAuth state and its resource owner id are read here, at first use, so the
            // connection gets the token state as it is at that moment.
            return new OAuthRestConnection(path, getConfigName(), httpClient,
                    authentication, defaultQueryParams, defaultHeaders,
                    getOAuthState(), getOAuthState().getResourceOwnerId(), getExpressionLanguage(), getRefreshTokenCondition());
        }));
    }

    @Override
    public ConnectionValidationResult validate(RestConnection restConnection) {
        // Because the RestConnection here is a DelegateRestConnection, validating it first
        // triggers the lazy base path lookup; it passes only on status 200 with a non-null
        // accountId.
        ConnectionValidationSettings settings = ConnectionValidationSettings.builder("/rest/api/3/myself", expressionLanguage)
                .httpMethod(HttpConstants.Method.GET)
                .validStatusCodes(200)
                .addValidation("#[payload.accountId != null]")
                .responseMediaType(MediaType.parse("application/json"))
                .build();
        return validate(restConnection, settings);
    }

    /**
     * Forwards every RestConnection method to the lazily built connection. Each method, including
     * getBaseUri and stop, forces that connection to be built, so calling stop on a connection
     * that was never used still runs the lookup.
     */
    private class DelegateRestConnection implements RestConnection {

        private final LazyValue<RestConnection> restConnectionLazyValue;

        public DelegateRestConnection(LazyValue<RestConnection> restConnectionLazyValue) {
            this.restConnectionLazyValue = restConnectionLazyValue;
        }

        @Override
        public CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(RestRequestBuilder restRequestBuilder, int i, MediaType mediaType, StreamingHelper streamingHelper) {
            return restConnectionLazyValue.get().request(restRequestBuilder, i, mediaType, streamingHelper);
        }

        @Override
        public CompletableFuture<Result<String, HttpResponseAttributes>> bodylessRequest(RestRequestBuilder restRequestBuilder, int i, MediaType mediaType, StreamingHelper streamingHelper) {
            return restConnectionLazyValue.get().bodylessRequest(restRequestBuilder, i, mediaType, streamingHelper);
        }

        @Override
        public ConnectionValidationResult validate(ConnectionValidationSettings connectionValidationSettings, int i) {
            return restConnectionLazyValue.get().validate(connectionValidationSettings, i);
        }

        @Override
        public String getBaseUri() {
            return restConnectionLazyValue.get().getBaseUri();
        }

        @Override
        public void stop() {
            restConnectionLazyValue.get().stop();
        }
    }

    /**
     * Sends the current access token as a bearer header and asks for a JSON response.
     */
    private HttpRequest createRequest() {
        return new RestRequestBuilder(ACCESSIBLE_RESOURCE_BASE_URI, ACCESSIBLE_RESOURCE_PATH, HttpConstants.Method.GET)
                .addHeader("Authorization", String.format("Bearer %s", getOAuthState().getAccessToken()))
                .addHeader("Accept", "application/json")
                .build();
    }

    /**
     * A 401 status is reported as an expired access token for the current resource owner. Any
     * other status, including other errors, is returned unchanged and goes on to JSON parsing.
     */
    private HttpResponse getResponse(HttpClient httpClient, HttpRequest request) {
        try {
            HttpResponse response = httpClient.send(request);
            if (response.getStatusCode() == 401) {
                throw new AccessTokenExpiredException(getOAuthState().getResourceOwnerId());
            }
            return response;
        } catch (IOException e) {
            // I/O failures during the call become a TRANSFORMATION error, and timeouts become a
            // CONNECTIVITY error.
            throw new ModuleException("An exception occurred while parsing the request", MuleErrors.TRANSFORMATION, e);
        } catch (TimeoutException e) {
            throw new ModuleException("Timeout exceeded", MuleErrors.CONNECTIVITY, e);
        }
    }

    private List<Map<String, Object>> transformResponse(HttpResponse response) {
        // Reads the whole response body as UTF-8 text before parsing it.
        String json = IOUtils.toString(response.getEntity().getContent(), "UTF-8");
        try {
            // Expects a JSON array of objects; createConnection reads the "id" and "url" entries
            // of each one. Any other shape ends in a TRANSFORMATION ModuleException.
            return objectMapper.readValue(json, new TypeReference<List<Map<String, Object>>>() {
            });
        } catch (JsonProcessingException e) {
            throw new ModuleException("An exception occurred while processing JSON content", MuleErrors.TRANSFORMATION, e);
        }
    }
}
