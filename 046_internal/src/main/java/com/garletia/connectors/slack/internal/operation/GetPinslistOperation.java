/*
 * Lists the items pinned to a channel by sending GET /pins.list with an optional channel query
 * parameter. The method assembles a RestRequestBuilder from the connection's base URI, the fixed
 * path, the caller's request parameters, a JSON accept header and the channel value. It passes
 * that builder to the inherited doRequest, together with the configuration, the connection, the
 * override timeout, the streaming helper and the callback. No result is returned; the callback
 * handed to doRequest is the only route back to the caller.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetPinslistOutputMetadataResolver;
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
 * Operation "getPinslist"
 * GET /pins.list
 */
public class GetPinslistOperation extends SlackRestOperation {
    /**
     * This constant is shared by every builder this operation creates, so a change here alters the
     * query formatting of every pins list request.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get pins list
     *
     *
     * @param config The configuration
     * @param connection The connection
     * @param channel Channel for which to get pinned items.
     * @param parameters Regular requests parameters
     * @param overrides Connector Overrides
     * @param streamingHelper Helper for streaming the response
     * @param callback Callback receiving the response
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Pins list")
    @Summary("Lists items pinned to a channel.")
    @MediaType("application/json")
    @OutputResolver(output = GetPinslistOutputMetadataResolver.class)
    public void getPinslist(@Config RestConfiguration config,
                            @Connection RestConnection connection,
                            @Optional @DisplayName("channel") @Summary("Channel for which to get pinned items.") String channel,
                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                            StreamingHelper streamingHelper,
                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The fixed endpoint path is combined with the connection's base URI by the builder. Keep
        // it in step with the class comment and with the output resolver declared for this
        // operation.
        final String requestPath = "/pins.list";
        // The channel parameter is @Optional and is passed unchanged, so when it is unset
        // addQueryParam receives null. The accept header asks for JSON, which matches the
        // @MediaType declared on the operation.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)

                .addHeader("accept", "application/json")
                .addQueryParam("channel", channel)
                ;

        // The override timeout is read in milliseconds at call time, so each invocation can use a
        // different limit. The callback is handed straight to doRequest and is not touched here
        // afterwards.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
                streamingHelper, callback);
    }
}
