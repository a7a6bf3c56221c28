/*
 * Sets the topic of a conversation by POSTing the supplied JSON body to conversations.setTopic.
 * The method builds a RestRequestBuilder from the base URI, the path and the request parameters,
 * then adds JSON headers and the streamed body. It relies on the doRequest method from
 * SlackRestOperation to send the request, using the overrides group's response timeout and
 * streaming type. Results are delivered through the CompletionCallback as an InputStream plus
 * HttpResponseAttributes.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationssetTopicInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationssetTopicOutputMetadataResolver;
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
 * Carries only a static constant, so per-request values come solely from the method arguments and
 * the inherited request logic.
 */
public class CreateConversationssetTopicOperation extends SlackRestOperation {
    /**
     * The query-parameter format used for every request from this operation, kept in one constant
     * so that all calls encode parameters alike.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Conversations set Topic")
    @Summary("Sets the topic for a conversation.")
    @MediaType(value = "application/json")
    @OutputResolver(output = CreateConversationssetTopicOutputMetadataResolver.class)
    public void createConversationssetTopic(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @Content(primary = true) @DisplayName("Content")
                                            @TypeResolver(CreateConversationssetTopicInputMetadataResolver.class)
                                            TypedValue<InputStream> conversationssetTopicContent,
                                            @ParameterGroup(name = "Request Parameters")
                                            EntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides")
                                            ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The fixed relative path of the setTopic endpoint; the builder receives it together with
        // the connection's base URI.
        String requestPath = "/conversations.setTopic";

        // The builder is filled in fully before dispatch. It is a POST with the parameter group,
        // then the query format, JSON content-type and accept headers matching the declared media
        // type, and finally the conversationssetTopicContent stream, sent per the overrides'
        // streaming type.
        RestRequestBuilder builder =
                new RestRequestBuilder(connection.getBaseUri(), requestPath,
                        HttpConstants.Method.POST, parameters)
                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json"  )   .addHeader("accept", "application/json"  )   .setBody(conversationssetTopicContent, overrides.getStreamingType());

        // Dispatches through the superclass using this call's response timeout from the overrides.
        // The streamingHelper and callback deliver the response body and HttpResponseAttributes,
        // or the failure, back to the flow.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
