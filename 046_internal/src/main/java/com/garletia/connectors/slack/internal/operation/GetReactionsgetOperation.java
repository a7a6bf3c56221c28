/*
 * Fetches the reactions on a single item by sending GET /reactions.get. The caller picks the item
 * through optional query parameters, going by their descriptions: channel with timestamp for a
 * message, file for a file, or file_comment for a file comment. The method builds a
 * RestRequestBuilder from the base URI, the path, the caller's request parameters, a JSON accept
 * header and these values. It then passes the builder, the configuration, the connection, the
 * override timeout, the streaming helper and the callback to the inherited doRequest. The response
 * reaches the caller only through that callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetReactionsgetOutputMetadataResolver;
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
 * Operation "getReactionsget"
 * GET /reactions.get
 */
public class GetReactionsgetOperation extends SlackRestOperation {
    /**
     * This constant is applied to the builder below and is shared by every call to this operation,
     * so changing it affects all of its query parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get reactions get
     *
     *
     * @param config The configuration
     * @param connection The connection
     * @param channel Channel where the message to get reactions for was posted.
     * @param timestamp Timestamp of the message to get reactions for.
     * @param full If true always return the complete reaction list.
     * @param file File to get reactions for.
     * @param fileComment File comment to get reactions for.
     * @param parameters Regular requests parameters
     * @param overrides Connector Overrides
     * @param streamingHelper Helper for streaming the response
     * @param callback Callback receiving the response
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Reactions get")
    @Summary("Gets reactions for an item.")
    @MediaType("application/json")
    @OutputResolver(output = GetReactionsgetOutputMetadataResolver.class)
    public void getReactionsget(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                @Optional @DisplayName("channel") @Summary("Channel where the message to get reactions for was posted.") String channel,
                                @Optional @DisplayName("timestamp") @Summary("Timestamp of the message to get reactions for.") String timestamp,
                                @Optional @DisplayName("full") @Summary("If true always return the complete reaction list.") boolean full,
                                @Optional @DisplayName("file") @Summary("File to get reactions for.") String file,
                                @Optional @DisplayName("File comment") @Summary("File comment to get reactions for.") String fileComment,
                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The fixed path must stay in step with the endpoint in the class comment and with the
        // output resolver declared on the method.
        final String requestPath = "/reactions.get";
        // The String parameters are passed as they are, so unset ones reach addQueryParam as null.
        // The Java field fileComment is sent under the snake_case name file_comment. The parameter
        // full is a primitive boolean and can never be null, so String.valueOf always yields
        // "true" or "false". A caller who leaves full unset therefore still sends a value,
        // "false", which is the primitive's default.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)

                .addHeader("accept", "application/json")
                .addQueryParam("channel", channel)
                .addQueryParam("timestamp", timestamp)
                .addQueryParam("full", String.valueOf(full))
                .addQueryParam("file", file)
                .addQueryParam("file_comment", fileComment)
                ;

        // The timeout comes from the Connector Overrides group in milliseconds. The callback is
        // given only to doRequest, so this method never completes it itself.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
                streamingHelper, callback);
    }
}
