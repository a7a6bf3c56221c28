/*
 * Defines one connector operation that schedules a message by POSTing a JSON body to the
 * /chat.scheduleMessage path. Input and output shapes come from the two metadata resolvers named
 * in its annotations. The request itself is assembled with RestRequestBuilder and run by the
 * inherited doRequest. Control goes: build the URI and query string, add headers, attach the body
 * stream, then hand off. The response body and HttpResponseAttributes come back through the
 * completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatscheduleMessageInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatscheduleMessageOutputMetadataResolver;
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
 * Subclass of SlackRestOperation whose only job is to fill in the endpoint-specific path, method,
 * headers and body before handing off.
 */
public class CreateChatscheduleMessageOperation extends SlackRestOperation {

  /**
   * Class-wide query-parameter format; since it is static final, no call can switch formats for a
   * single request.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Schedules a message to send to a channel.
   *
   * @param config     The configuration instance.
   * @param connection The connection to use to perform the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Chat schedule Message")
  @Summary("Schedules a message to send to a channel.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatscheduleMessageOutputMetadataResolver.class)
  public void createChatscheduleMessage(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatscheduleMessageInputMetadataResolver.class) TypedValue<InputStream> chatscheduleMessageContent,
                                        @ParameterGroup(
                                            name = "Request Parameters") EntityRequestParameters parameters,
                                        @ParameterGroup(
                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path only; the scheme and host come from connection.getBaseUri(), so switching connections
    // retargets the call without touching this line.
    final String requestPath = "/chat.scheduleMessage";
    // The builder takes the Request Parameters group as given and applies the fixed query format
    // to it. Both headers advertise JSON, and the body stream is attached last using the streaming
    // type from overrides.
    final RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(chatscheduleMessageContent, overrides.getStreamingType());

    // The timeout comes from the Connector Overrides group in milliseconds; the scheduled-message
    // response reaches the flow only when doRequest completes callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
