/*
 * Sends a views.push call to the Slack Web API as a non-blocking Mule SDK operation. The trigger
 * id and the view payload become query parameters on a GET request rooted at the connection's base
 * URI. The inherited doRequest then executes the request and completes the supplied callback with
 * the response stream and HTTP attributes. GetViewspushOutputMetadataResolver supplies output
 * metadata, and RequestErrorTypeProvider types any failure.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetViewspushOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Takes all request execution from SlackRestOperation. This class contributes only the views.push
 * path and its two parameter mappings.
 */
public class GetViewspushOperation extends SlackRestOperation {

    /**
     * The same MULTIMAP format is shared by every call because the field is static. It is set on
     * the builder ahead of the trigger_id and view parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    // ============ Operation implementation ============

    /**
     * Push a view onto the stack of a root view.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Views push")
    @Summary("Push a view onto the stack of a root view.")
    @MediaType("application/json")
    @OutputResolver(output = GetViewspushOutputMetadataResolver.class)
    public void getViewspush(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Trigger id") @Summary("Exchange a trigger to post to the user.") String triggerId,
            @DisplayName("view") @Summary("A [view payload](/reference/surfaces/views). This must be a JSON-encoded string.") String view,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Appended to the connection's base URI when the builder is constructed.
        final String requestPath = "/views.push";

        // Both triggerId and view are declared without @Optional, so the runtime requires them.
        // Neither is validated here. view is forwarded as the string the caller gives, so it must
        // already be JSON-encoded. Any user-defined headers or query parameters come in through
        // parameters at construction.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("trigger_id", triggerId)
                .addQueryParam("view", view);

        // The response timeout is taken per call from the overrides group. doRequest owns
        // completion of the callback, so this method does no further work after the call.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
