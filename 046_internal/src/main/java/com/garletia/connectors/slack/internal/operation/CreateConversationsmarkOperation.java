/*
 * Exposes one connector operation that sets the read cursor in a conversation by POSTing the
 * caller's JSON payload to the conversations.mark endpoint. The method builds a RestRequestBuilder
 * from four inputs: the connection's base URI, a fixed path, the Request Parameters group and the
 * JSON body. It then hands the builder, with the timeout and streaming settings from the Connector
 * Overrides group, to the doRequest method inherited from SlackRestOperation. The response stream
 * and its HTTP attributes are delivered through the completion callback, not through a return
 * value.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsmarkInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsmarkOutputMetadataResolver;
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
 * Declares no instance fields, so everything a call needs arrives as method parameters; sending
 * the request is left to the inherited doRequest.
 */
public class CreateConversationsmarkOperation extends SlackRestOperation {
    /**
     * The query-parameter layout given to the builder. It is a class constant, so every call of
     * this operation encodes the Request Parameters group the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Conversations mark")
    @Summary("Sets the read cursor in a channel.")
    @MediaType(value = "application/json")
    @OutputResolver(output = CreateConversationsmarkOutputMetadataResolver.class)
    public void createConversationsmark(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Content(primary = true) @DisplayName("Content")
                                        @TypeResolver(CreateConversationsmarkInputMetadataResolver.class)
                                        TypedValue<InputStream> conversationsmarkContent,
                                        @ParameterGroup(name = "Request Parameters")
                                        EntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides")
                                        ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // A relative endpoint path; the builder gets it alongside connection.getBaseUri().
        // Changing this string sends the same payload to a different API method.
        String requestPath = "/conversations.mark";

        // The chain runs in the order written: the POST request with the caller's parameters, then
        // the query format, then JSON content-type and accept headers that match @MediaType, then
        // the body. The body is sent using the streaming type chosen in the overrides.
        RestRequestBuilder builder =
                new RestRequestBuilder(connection.getBaseUri(), requestPath,
                        HttpConstants.Method.POST, parameters)
                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json"  )   .addHeader("accept", "application/json"  )   .setBody(conversationsmarkContent, overrides.getStreamingType());

        // Passes the finished builder to the shared request logic, with this call's response
        // timeout from the overrides group. Success or failure reaches the callback, which carries
        // the body stream and HttpResponseAttributes.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
