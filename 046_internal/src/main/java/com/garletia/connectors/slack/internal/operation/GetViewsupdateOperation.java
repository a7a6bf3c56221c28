/*
 * Sends a views.update call to the Slack Web API as a non-blocking Mule SDK operation. Four
 * optional values become query parameters on a GET request against the connection's base URI:
 * hash, view id, external id and view payload. The inherited doRequest executes the request and
 * reports the response stream and HTTP attributes through the completion callback. Output metadata
 * comes from GetViewsupdateOutputMetadataResolver.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetViewsupdateOutputMetadataResolver;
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
 * Relies on SlackRestOperation.doRequest for execution. It defines only the path and the four
 * query parameter mappings.
 */
public class GetViewsupdateOperation extends SlackRestOperation {

    /**
     * Static, so all invocations share the MULTIMAP format. It is set before the four query
     * parameters are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    // ============ Operation implementation ============

    /**
     * Update an existing view.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Views update")
    @Summary("Update an existing view.")
    @MediaType("application/json")
    @OutputResolver(output = GetViewsupdateOutputMetadataResolver.class)
    public void getViewsupdate(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @Optional @DisplayName("hash") @Summary("String that represents the view state to protect against possible race conditions.") String hash,
            @Optional @DisplayName("View id") @Summary("Unique identifier of the view to update. Either `view_id` or `external_id` is required.") String viewId,
            @Optional @DisplayName("External id") @Summary("Unique identifier of the view, which is set by the developer, and must be unique for all the views on a team. Max length of 255 characters.") String externalId,
            @Optional @DisplayName("view") @Summary("A [view payload](/reference/surfaces/views). This must be a JSON-encoded string.") String view,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Joined with the connection's base URI inside the builder.
        final String requestPath = "/views.update";

        // Every operation parameter is marked @Optional, so any of them may arrive unset. The
        // summary says one of view_id and external_id is required, but this method does not check
        // either one. Both are forwarded as given, and the combination is left to the remote API.
        // Keys follow Slack's naming, for example externalId is sent as external_id. They are
        // added in this order: hash, view_id, external_id, view.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("hash", hash)
                .addQueryParam("view_id", viewId)
                .addQueryParam("external_id", externalId)
                .addQueryParam("view", view);

        // The response timeout comes from the Connector Overrides group, in milliseconds. The
        // outcome reaches the flow only through the callback handed to doRequest.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
