/*
 * Defines one non-blocking connector operation that sends a JSON content stream by POST to the
 * /chat.postEphemeral path. The method builds a request from the connection's base URI, the
 * Request Parameters group and the Connector Overrides group. It then passes that request to the
 * inherited doRequest along with the configuration, timeout, streaming helper and callback.
 * Because the method is void, the response body and HTTP attributes reach the flow only through
 * the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatpostEphemeralInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatpostEphemeralOutputMetadataResolver;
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
 * Declares no instance fields, so all per-call data comes in as method arguments.
 */
public class CreateChatpostEphemeralOperation extends SlackRestOperation {

  /**
   * Static and final, so every call renders query parameters from the parameter group in the same
   * multimap format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sends an ephemeral message to a user in a channel.
   *
   * @param config     The configuration instance.
   * @param connection The connection to use to perform the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Chat post Ephemeral")
  @Summary("Sends an ephemeral message to a user in a channel.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatpostEphemeralOutputMetadataResolver.class)
  public void createChatpostEphemeral(@Config RestConfiguration config,
                                      @Connection RestConnection connection,
                                      @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatpostEphemeralInputMetadataResolver.class) TypedValue<InputStream> chatpostEphemeralContent,
                                      @ParameterGroup(
                                          name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(
                                          name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Endpoint path relative to connection.getBaseUri(); the builder combines the two into the
    // request URI.
    final String requestPath = "/chat.postEphemeral";
    // The headers say the body is JSON and that JSON is expected back, which matches the declared
    // application/json output. The body is the caller's stream, sent in the streaming mode chosen
    // under Connector Overrides.
    final RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(chatpostEphemeralContent, overrides.getStreamingType());

    // Passes the override response timeout in milliseconds. The outcome arrives later through
    // callback, so no code after this call may assume the response exists yet.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
