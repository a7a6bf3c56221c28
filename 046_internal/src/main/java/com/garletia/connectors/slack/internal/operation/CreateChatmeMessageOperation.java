/*
 * Sends a JSON POST to the Slack chat.meMessage endpoint, which shares a me_message into a
 * channel, as a non-blocking Mule operation. The single method joins the endpoint path to the
 * connection's base URI and applies the MULTIMAP query format from a class constant. It sets JSON
 * headers and attaches the caller's content stream as the body, then gives the builder to the
 * inherited doRequest. The configuration overrides provide both the body streaming type and the
 * response timeout. The method returns void, and its result is delivered through the completion
 * callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatmeMessageInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatmeMessageOutputMetadataResolver;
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
 * Operation createChatmeMessage
 *
 */
public class CreateChatmeMessageOperation extends SlackRestOperation {

  /**
   * Query parameter format for createChatmeMessage operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation createChatmeMessage Chat me Message.
   * <p>
   * Share a me_message into a channel.
   *
   * @param connection    Connection reference.
   * @param requestParameters A group of query and header parameters needed for the request.
   * @param chatmeMessageContent Operation payload
   * @param streamingHelper Helper to handle caching for streaming output
   * @param callback Callback to generate the response
   *
   * @return void
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Chat me Message")
  @Summary("Share a me_message into a channel.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatmeMessageOutputMetadataResolver.class)
  public void createChatmeMessage(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatmeMessageInputMetadataResolver.class) TypedValue<InputStream> chatmeMessageContent,
                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters requestParameters,
                                  @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides configurationOverrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This is the endpoint path for sending a me_message. Together with the connection's base URI,
    // it forms the request target inside the builder.
    final String requestPath = "/chat.meMessage";

    // The constructor fixes the POST method and takes requestParameters, and the MULTIMAP constant
    // decides how their query values are formatted. The content-type and accept headers are both
    // JSON to match the payload. chatmeMessageContent is set as the body with the streaming type
    // chosen in the overrides. The chain has to be complete before doRequest receives the builder.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, requestParameters)
                                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                        .addHeader("content-type", "application/json")
                                        .addHeader("accept", "application/json")
                                        .setBody(chatmeMessageContent, configurationOverrides.getStreamingType());

    // The inherited doRequest runs the request with the overrides' response timeout in
    // milliseconds and the streaming helper. The InputStream response and HttpResponseAttributes
    // come back only through the callback, because nothing is returned here.
    doRequest(config, connection, requestBuilder, configurationOverrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
