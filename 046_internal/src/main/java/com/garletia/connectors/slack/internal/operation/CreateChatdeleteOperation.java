/*
 * Sends a JSON POST to the Slack chat.delete endpoint, which deletes a message from a
 * conversation, as a non-blocking Mule operation. The single method turns the caller's content
 * stream into the request body. It adds the endpoint path to the connection's base URI, applies
 * the MULTIMAP query format from a class constant, and sets JSON headers. The configured builder
 * is then handed to the inherited doRequest. The configuration overrides decide the body streaming
 * type and the response timeout. No fields other than the constant exist, and the outcome is
 * returned solely via the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatdeleteInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatdeleteOutputMetadataResolver;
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
 * Operation createChatdelete
 *
 */
public class CreateChatdeleteOperation extends SlackRestOperation {

  /**
   * Query parameter format for createChatdelete operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation createChatdelete Chat delete.
   * <p>
   * Deletes a message from a conversation.
   *
   * @param connection    Connection reference.
   * @param requestParameters A group of query and header parameters needed for the request.
   * @param chatdeleteContent Operation payload
   * @param streamingHelper Helper to handle caching for streaming output
   * @param callback Callback to generate the response
   *
   * @return void
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Chat delete")
  @Summary("Deletes a message from a conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatdeleteOutputMetadataResolver.class)
  public void createChatdelete(@Config RestConfiguration config,
                               @Connection RestConnection connection,
                               @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatdeleteInputMetadataResolver.class) TypedValue<InputStream> chatdeleteContent,
                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters requestParameters,
                               @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides configurationOverrides,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This is the endpoint path for deleting a chat message. It is resolved against the
    // connection's base URI inside the builder.
    final String requestPath = "/chat.delete";

    // The POST method and requestParameters are fixed in the constructor, and the MULTIMAP
    // constant determines how those query parameters are formatted. Both headers declare JSON,
    // because the body is sent as JSON. chatdeleteContent is set as the body with the streaming
    // type chosen in the overrides. Every builder step runs before doRequest, which takes the
    // builder as it stands.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, requestParameters)
                                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                        .addHeader("content-type", "application/json")
                                        .addHeader("accept", "application/json")
                                        .setBody(chatdeleteContent, configurationOverrides.getStreamingType());

    // The request is handed off to the inherited doRequest with the overrides' response timeout in
    // milliseconds and the streaming helper. The InputStream body and HttpResponseAttributes reach
    // the caller only through the callback, because this method returns void.
    doRequest(config, connection, requestBuilder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
