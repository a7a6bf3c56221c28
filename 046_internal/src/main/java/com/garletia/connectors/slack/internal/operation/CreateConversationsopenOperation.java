/*
 * Provides the "Create Conversation" operation, which opens or resumes a direct or multi-person
 * direct message by POSTing a JSON body to conversations.open. It differs from its sibling
 * operations only in the path, its metadata resolvers and an attached sample-data provider. A
 * RestRequestBuilder gathers four inputs: the connection's base URI, the path, the caller's
 * request parameters and the payload. The inherited doRequest then sends it, using the overrides
 * group's timeout and streaming helper. The outcome is reported asynchronously through the
 * CompletionCallback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsopenInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationsopenOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.CreateConversationSampleDataProvider;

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
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Holds only a static constant; per-call data comes in through the operation's parameters, and
 * sending the request is inherited from SlackRestOperation.
 */
public class CreateConversationsopenOperation extends SlackRestOperation {
    /**
     * One query-parameter format shared by every invocation. It is set on the builder before the
     * headers and body are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Conversation")
  @Summary("Opens or resumes a direct message or multi-person direct message.")
  @MediaType(value = "application/json")
  @OutputResolver(output =  CreateConversationsopenOutputMetadataResolver.class )
  @SampleData(CreateConversationSampleDataProvider.class)
    public void createConversationsopen(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Content(primary = true) @DisplayName("Content")
                                        @TypeResolver(CreateConversationsopenInputMetadataResolver.class)
                                        TypedValue<InputStream> conversationsopenContent,
                                        @ParameterGroup(name = "Request Parameters")
                                        EntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides")
                                        ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The endpoint path relative to the connection's base URI; it is the only value here that
        // picks which API method the payload reaches.
        String requestPath = "/conversations.open";

        // Builds the POST request. The query format is set first, and the two JSON headers are
        // added explicitly so that the wire format matches the declared media type. The body is
        // the conversationsopenContent stream, handled according to the streaming type in the
        // overrides.
        RestRequestBuilder builder =
                new RestRequestBuilder(connection.getBaseUri(), requestPath,
                        HttpConstants.Method.POST, parameters)
                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json"  )   .addHeader("accept", "application/json"  )   .setBody(conversationsopenContent, overrides.getStreamingType());

        // Delegates execution to the superclass along with config, connection and this call's
        // response timeout. The streamingHelper and callback let the response stream and
        // HttpResponseAttributes be delivered once the request completes.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
