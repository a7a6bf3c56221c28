/*
 * Wraps the REST connection used for Data Cloud calls so that each outgoing request carries a
 * bearer token and a fixed User-Agent. It also makes a 401 response end the call with a
 * ConnectionException instead of the usual error handling. The token and the instance URL both
 * come from the AccessTokenResponse given to the constructor, which also fixes the base URI. The
 * User-Agent string is built once, when the class loads, from the runtime version and a version
 * property read from pom.properties on the class path.
 */
package com.garletia.connectors.sdc.internal.connection.custom;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.internal.connection.provider.custom.AccessTokenResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.config.MuleManifest;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class handle the {@link RestConnection} for the oAuth JWT. It adds a token on the authorization header of the
 * requests.
 */
public class DataCloudConnection extends DefaultRestConnection {

    private static final Logger logger = LoggerFactory.getLogger(DataCloudConnection.class);
    /**
     * Computed once in the static block below and sent on every request by buildRequest.
     */
    private static final String USER_AGENT;
    /**
     * Assigned only in the constructor, so every request from this connection reuses the same
     * access token; a fresh token needs a new connection.
     */
    private AccessTokenResponse tokenResponse;

    static {
        InputStream is = DataCloudConnection.class.getClassLoader().getResourceAsStream("pom.properties");
        Properties properties = new Properties();
        try {
            properties.load(is);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        // The resulting value has the form Mule/<runtime version> SalesforceDataCloud/<connector
        // version>, the second part taken from the mule4.sdc.connector.version property.
        USER_AGENT = "Mule/" + MuleManifest.getProductVersion() + " SalesforceDataCloud/"
                + properties.getProperty("mule4.sdc.connector.version");
    }

    public DataCloudConnection(String configName, HttpClient httpClient, HttpAuthentication authentication,
                               MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders,
                               ExpressionLanguage expressionLanguage, AccessTokenResponse tokenResponse) {
        super("https://" + tokenResponse.getInstanceUrl() + "/api/v1", configName, httpClient,
              authentication, defaultQueryParams, defaultHeaders, expressionLanguage);
        this.tokenResponse = tokenResponse;
    }

    @Override
    protected void handleResponseError(HttpResponse response, MediaType defaultResponseMediaType,
                                       CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                       StreamingHelper streamingHelper, RestError error) {
        // If the response was a 401, we complete the future exceptionally
        if (error == RestError.UNAUTHORIZED) {
            logger.warn("Unauthorized error, Token presumed expired, try to reauthorize");
            // A ConnectionException, rather than the error the parent's handling would raise,
            // marks the connection itself as failed, which the message text treats as an expired
            // token.
            future.completeExceptionally(new ConnectionException("401 status code obtained. Token presumed expired. Reconnecting."));
        } else {
            super.handleResponseError(response, defaultResponseMediaType, future, streamingHelper, error);
        }
    }

    /**
     * Both headers are added to the builder before delegating, so every request built through this
     * connection carries the current token and the User-Agent.
     */
    @Override
    protected HttpRequest buildRequest(RestRequestBuilder requestBuilder) {
        // Set the Authorization header
        requestBuilder.addHeader("Authorization", "Bearer " + tokenResponse.getAccessToken());
        requestBuilder.addHeader("User-Agent", USER_AGENT);
        return super.buildRequest(requestBuilder);
    }
}
