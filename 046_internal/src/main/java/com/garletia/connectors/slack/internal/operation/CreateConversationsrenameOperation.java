/*
 * Renames a conversation by sending the user-supplied JSON payload as a POST to
 * conversations.rename. The single method prepares a RestRequestBuilder with five parts: the base
 * URI, the path, the request parameters, JSON headers and the body stream. It then calls the
 * inherited doRequest with the per-call timeout and streaming settings taken from the Connector
 * Overrides group. The caller gets no return value; the response body and HTTP attributes arrive
 * through the CompletionCallback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsrenameInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsrenameOutputMetadataResolver;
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
 * The class has no fields of its own beyond the format constant, so each call depends only on its
 * arguments and on what SlackRestOperation supplies.
 */
public class CreateConversationsrenameOperation extends SlackRestOperation {
    /**
     * The static query-parameter format applied to every request this operation builds, so that
     * parameter encoding is identical across calls.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Conversations rename")
    @Summary("Renames a conversation.")
    @MediaType(value = "application/json")
    @OutputResolver(output = CreateConversationsrenameOutputMetadataResolver.class)
    public void createConversationsrename(@Config RestConfiguration config,
                                          @Connection RestConnection connection,
                                          @Content(primary = true) @DisplayName("Content")
                                          @TypeResolver(CreateConversationsrenameInputMetadataResolver.class)
                                          TypedValue<InputStream> conversationsrenameContent,
                                          @ParameterGroup(name = "Request Parameters")
                                          EntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides")
                                          ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // A fixed relative path for the rename endpoint, resolved against whatever base URI the
        // connection reports.
        String requestPath = "/conversations.rename";

        // The order here matters only in that the builder must be complete before it is handed
        // off. It is a POST with the caller's parameters, then the query format, JSON content-type
        // and accept headers, and finally the conversationsrenameContent body, streamed per the
        // overrides.
        RestRequestBuilder builder =
                new RestRequestBuilder(connection.getBaseUri(), requestPath,
                        HttpConstants.Method.POST, parameters)
                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json"  )   .addHeader("accept", "application/json"  )   .setBody(conversationsrenameContent, overrides.getStreamingType());

        // Sends through the superclass with the overrides' response timeout. Any error surfaces
        // via the callback as one of the declared error types, and a success carries the
        // InputStream body and its HttpResponseAttributes.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
