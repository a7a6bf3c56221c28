/*
 * Sends a GET request to the chat.getPermalink method of the Slack REST connection, identifying a
 * message by its timestamp and its channel as query parameters. The operation method builds a
 * RestRequestBuilder from the connection's base URI, the path and the shared request parameters.
 * It adds a JSON accept header and both identifiers, then passes the builder to the inherited
 * doRequest with the override timeout, the streaming helper and the completion callback that
 * delivers the result.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetChatgetPermalinkOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Has no instance fields; every call builds its own request from its arguments.
 */
public class GetChatgetPermalinkOperation extends SlackRestOperation {

  /**
   * Query format set on the builder before the two identifiers are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Both the message timestamp and the channel are required here, and the two together pick out
   * one message. The method returns void, so the result arrives through the callback.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Chat get Permalink")
  @Summary("Retrieve a permalink URL for a specific extant message")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetChatgetPermalinkOutputMetadataResolver.class)
  public void getChatgetPermalink(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Message ts") @Summary("A message''s `ts` value, uniquely identifying it within a channel") String messageTs,
      @DisplayName("channel") @Summary("The ID of the conversation or channel containing the message") String channel,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative path after the connection's base URI; it names the permalink method.
    String requestPath = "/chat.getPermalink";

    // The Java argument messageTs is sent under the name message_ts, and channel keeps its own
    // name. The accept header asks for JSON to match the declared media type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
            HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("message_ts", messageTs)
                .addQueryParam("channel", channel);

    // Passes the builder with the override timeout in milliseconds. The helper and callback are
    // forwarded unchanged so the response can be streamed to the caller.
    doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
