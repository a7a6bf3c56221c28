/*
 * Sends a JSON POST to the Slack chat.deleteScheduledMessage endpoint, which removes a pending
 * scheduled message, and exposes it as a non-blocking Mule operation. The one method builds a
 * request from the connection's base URI, this endpoint path and the MULTIMAP query format from a
 * class constant. It adds JSON content-type and accept headers and the caller's content stream as
 * the body. It then passes the request to the inherited doRequest. The configuration overrides
 * group supplies the streaming type for the body and the response timeout. Nothing is returned
 * directly, and the response arrives through the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatdeleteScheduledMessageInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatdeleteScheduledMessageOutputMetadataResolver;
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
 * Operation createChatdeleteScheduledMessage
 *
 */
public class CreateChatdeleteScheduledMessageOperation extends SlackRestOperation {

  /**
   * Query parameter format for createChatdeleteScheduledMessage operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation createChatdeleteScheduledMessage Chat delete Scheduled Message.
   * <p>
   * Deletes a pending scheduled message from the queue.
   *
   * @param connection    Connection reference.
   * @param requestParameters A group of query and header parameters needed for the request.
   * @param chatdeleteScheduledMessageContent Operation payload
   * @param streamingHelper Helper to handle caching for streaming output
   * @param callback Callback to generate the response
   *
   * @return void
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Chat delete Scheduled Message")
  @Summary("Deletes a pending scheduled message from the queue.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatdeleteScheduledMessageOutputMetadataResolver.class)
  public void createChatdeleteScheduledMessage(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatdeleteScheduledMessageInputMetadataResolver.class) TypedValue<InputStream> chatdeleteScheduledMessageContent,
                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters requestParameters,
                                               @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides configurationOverrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This is the endpoint path for deleting a scheduled message. Its camel-case segment is kept
    // exactly as written because it forms part of the URL that the builder joins to the
    // connection's base URI.
    final String requestPath = "/chat.deleteScheduledMessage";

    // The builder takes the base URI, the path, the POST method and requestParameters at
    // construction, and the MULTIMAP constant sets how query values are formatted. The JSON
    // headers are fixed for every call. chatdeleteScheduledMessageContent becomes the body using
    // the overrides' streaming type. All of this must be set before doRequest receives the
    // builder.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, requestParameters)
                                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                        .addHeader("content-type", "application/json")
                                        .addHeader("accept", "application/json")
                                        .setBody(chatdeleteScheduledMessageContent, configurationOverrides.getStreamingType());

    // Execution passes to the inherited doRequest with the response timeout from the overrides in
    // milliseconds and the streaming helper for the output. The callback carries the InputStream
    // body and HttpResponseAttributes back to the caller, since the method itself is void.
    doRequest(config, connection, requestBuilder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
