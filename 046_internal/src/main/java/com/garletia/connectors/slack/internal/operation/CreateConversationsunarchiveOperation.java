/*
 * Unarchives an archived conversation by POSTing the caller's JSON body to
 * conversations.unarchive. The operation combines the connection's base URI and the fixed path
 * with the Request Parameters group, JSON headers and the payload stream in a RestRequestBuilder.
 * It then relies on the inherited doRequest, passing the overrides group's response timeout and
 * streaming type. The CompletionCallback carries the outcome; the method itself returns nothing.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsunarchiveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsunarchiveOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Declares no instance fields; each call works only from its arguments and the request handling
 * provided by SlackRestOperation.
 */
public class CreateConversationsunarchiveOperation extends SlackRestOperation {
    /**
     * A static query-parameter format shared by every call, so that parameters from the Request
     * Parameters group are always encoded the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Conversations unarchive")
    @Summary("Unarchives an archived conversation.")
    @MediaType(value = "application/json")
    @OutputResolver(output = CreateConversationsunarchiveOutputMetadataResolver.class)
    public void createConversationsunarchive(@Config RestConfiguration config,
                                             @Connection RestConnection connection,
                                             @Content(primary = true) @DisplayName("Content")
                                             @TypeResolver(CreateConversationsunarchiveInputMetadataResolver.class)
                                             TypedValue<InputStream> channelsarchiveContent,
                                             @ParameterGroup(name = "Request Parameters")
                                             EntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides")
                                             ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // A relative path naming the unarchive endpoint; the builder resolves it against
        // connection.getBaseUri(), so a change here retargets the request.
        String requestPath = "/conversations.unarchive";

        // Builds a POST request with the caller's parameters and the query format, then adds JSON
        // content-type and accept headers consistent with @MediaType. Last, the body is taken from
        // channelsarchiveContent and sent using the streaming type set in the overrides.
        RestRequestBuilder builder =
                new RestRequestBuilder(connection.getBaseUri(), requestPath,
                        HttpConstants.Method.POST, parameters)
                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json"  )   .addHeader("accept", "application/json"  )   .setBody(channelsarchiveContent, overrides.getStreamingType());

        // Passes the finished builder to the superclass with the response timeout chosen for this
        // call. The callback receives the InputStream body with HttpResponseAttributes when the
        // request succeeds, or the declared error when it fails.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
