package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetOauthtokenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation "getOauthtoken"
 * GET /oauth.token
 */
public class GetOauthtokenOperation extends SlackRestOperation {
    /**
     * The builder is told to format query parameters as a multimap, so each name maps to a list of
     * values rather than a single string.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get the Oauth token
     *
     *
     * @param config The configuration
     * @param connection The connection
     * @param singleChannel Request the user to add your app only to a single channel.
     * @param redirectUri This must match the originally submitted URI (if one was sent).
     * @param clientId Issued when you created your application.
     * @param code The `code` param returned via the OAuth callback.
     * @param clientSecret Issued when you created your application.
     * @param parameters Regular requests parameters
     * @param overrides Connector Overrides
     * @param streamingHelper Helper for streaming the response
     * @param callback Callback receiving the response
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Oauth token")
    @Summary("Exchanges a temporary OAuth verifier code for a workspace token.")
    @MediaType("application/json")
    @OutputResolver(output = GetOauthtokenOutputMetadataResolver.class)
    public void getOauthtoken(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @Optional @DisplayName("Single channel") @Summary("Request the user to add your app only to a single channel.") boolean singleChannel,
                              @Optional @DisplayName("Redirect uri") @Summary("This must match the originally submitted URI (if one was sent).") String redirectUri,
                              @Optional @DisplayName("Client id") @Summary("Issued when you created your application.") String clientId,
                              @Optional @DisplayName("code") @Summary("The `code` param returned via the OAuth callback.") String code,
                              @Optional @DisplayName("Client secret") @Summary("Issued when you created your application.") String clientSecret,
                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is relative; the base URI from the connection supplies scheme, host and any
        // prefix.
        final String requestPath = "/oauth.token";
        // The request is built on the connection's base URI and merges the caller's regular
        // request parameters with the fixed ones added below.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)

                .addHeader("accept", "application/json")
                .addQueryParam("single_channel", String.valueOf(singleChannel))
                .addQueryParam("redirect_uri", redirectUri)
                .addQueryParam("client_id", clientId)
                .addQueryParam("code", code)
                .addQueryParam("client_secret", clientSecret)
                ;

        // The response timeout comes from the connector overrides, so a flow can shorten or
        // lengthen it per call without touching the configuration.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
                streamingHelper, callback);
    }
}
