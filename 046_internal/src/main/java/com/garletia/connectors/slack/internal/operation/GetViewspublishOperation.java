/*
 * Sends a views.publish call to the Slack Web API as a Mule SDK operation. The single method takes
 * the user id, the view payload and an optional hash, turns them into query parameters on a GET
 * request built against the connection's base URI, and hands that request to the inherited
 * doRequest. The method returns nothing. The response stream and its HTTP attributes reach the
 * flow through the completion callback that doRequest receives. Output metadata comes from
 * GetViewspublishOutputMetadataResolver, and request errors are typed by RequestErrorTypeProvider.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetViewspublishOutputMetadataResolver;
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
 * Inherits doRequest from SlackRestOperation and adds only the endpoint path and the mapping from
 * operation parameters to query parameter names.
 */
public class GetViewspublishOperation extends SlackRestOperation {

    /**
     * Static and final, so every invocation uses the same format. It is applied through
     * setQueryParamFormat before any query parameter is added, so hash, user_id and view are all
     * encoded the MULTIMAP way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    // ============ Operation implementation ============

    /**
     * Publish a static view for a user.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Views publish")
    @Summary("Publish a static view for a user.")
    @MediaType("application/json")
    @OutputResolver(output = GetViewspublishOutputMetadataResolver.class)
    public void getViewspublish(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @Optional @DisplayName("hash") @Summary("A string that represents the view state to protect against possible race conditions.") String hash,
            @DisplayName("User id") @Summary("`id` of the user to publish a view to.") String userId,
            @DisplayName("view") @Summary("A [view payload](/reference/surfaces/views). This must be a JSON-encoded string.") String view,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is relative and is joined with connection.getBaseUri() in the builder, so the
        // host comes from the connection and not from this class.
        final String requestPath = "/views.publish";

        // Headers and query parameters the user sets in the Request Parameters group enter at
        // construction, before this operation's own keys. Java names map to Slack's snake_case
        // keys, so userId is sent as user_id. The optional hash is added with no null check here,
        // so how an unset value is sent depends on addQueryParam.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("hash", hash)
                .addQueryParam("user_id", userId)
                .addQueryParam("view", view);

        // The timeout is read from the Connector Overrides group on each call, as milliseconds.
        // The result is delivered only through the callback passed here, never as a return value.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
