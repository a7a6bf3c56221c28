/*
 * Sets the purpose of a conversation: the caller's JSON body is POSTed to
 * conversations.setPurpose. The method first assembles a RestRequestBuilder from five things: the
 * connection's base URI, the endpoint path, the Request Parameters group, fixed JSON headers and
 * the payload stream. It then passes it to the inherited doRequest, along with the configuration,
 * connection, overrides timeout, streaming helper and callback. Completion, whether success or
 * failure, is signalled only through that callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateConversationssetPurposeInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateConversationssetPurposeOutputMetadataResolver;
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
 * Nothing but a static format constant lives on the class, so all request details flow in through
 * the method's parameters, and dispatch is inherited.
 */
public class CreateConversationssetPurposeOperation extends SlackRestOperation {
    /**
     * Shared by every call, this fixes how the entries from Request Parameters are written into
     * the query string by the builder.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Conversations set Purpose")
    @Summary("Sets the purpose for a conversation.")
    @MediaType(value = "application/json")
    @OutputResolver(output = CreateConversationssetPurposeOutputMetadataResolver.class)
    public void createConversationssetPurpose(@Config RestConfiguration config,
                                              @Connection RestConnection connection,
                                              @Content(primary = true) @DisplayName("Content")
                                              @TypeResolver(CreateConversationssetPurposeInputMetadataResolver.class)
                                              TypedValue<InputStream> conversationssetPurposeContent,
                                              @ParameterGroup(name = "Request Parameters")
                                              EntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides")
                                              ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // A relative endpoint path; the builder combines it with connection.getBaseUri(), so
        // editing it redirects the payload to another API method.
        String requestPath = "/conversations.setPurpose";

        // Configures the request step by step: POST with the parameter group, the query format,
        // explicit JSON content-type and accept headers consistent with @MediaType, and then the
        // conversationssetPurposeContent body. The body is sent using the streaming type from the
        // overrides.
        RestRequestBuilder builder =
                new RestRequestBuilder(connection.getBaseUri(), requestPath,
                        HttpConstants.Method.POST, parameters)
                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json"  )   .addHeader("accept", "application/json"  )   .setBody(conversationssetPurposeContent, overrides.getStreamingType());

        // Hands the completed request to the superclass with the response timeout chosen in the
        // overrides for this call. The callback later receives the response stream and
        // HttpResponseAttributes, or an error.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
