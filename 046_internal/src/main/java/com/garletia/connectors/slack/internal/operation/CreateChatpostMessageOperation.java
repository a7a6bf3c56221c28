/*
 * Defines the Send Message connector operation, which POSTs a caller-supplied JSON stream to the
 * /chat.postMessage path. It builds the request from the connection's base URI plus that path,
 * applies query parameters, JSON headers and the body, then hands execution to the inherited
 * doRequest. Output typing comes from the output metadata resolver, and the SampleData annotation
 * links the operation to SendMessageSampleDataProvider for sample output. The real result is
 * handed back only through the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatpostMessageInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatpostMessageOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;
import com.garletia.connectors.slack.internal.sampledata.SendMessageSampleDataProvider;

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
 * Keeps only a static constant as its own state; each request's inputs arrive as arguments.
 */
public class CreateChatpostMessageOperation extends SlackRestOperation {

  /**
   * Fixed query-parameter format handed to every builder this class creates; changing it changes
   * how all Request Parameters query values are written for this endpoint.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sends a message to a channel or a conversation.
   *
   * @param config     The configuration instance.
   * @param connection The connection to use to perform the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Send Message")
  @Summary("Sends a message to a channel or a conversation.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatpostMessageOutputMetadataResolver.class)
  @SampleData(SendMessageSampleDataProvider.class)
  public void createChatpostMessage(@Config RestConfiguration config,
                                    @Connection RestConnection connection,
                                    @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatpostMessageInputMetadataResolver.class) TypedValue<InputStream> chatpostMessageContent,
                                    @ParameterGroup(
                                        name = "Request Parameters") EntityRequestParameters parameters,
                                    @ParameterGroup(
                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                    StreamingHelper streamingHelper,
                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Together with the POST method below, this path selects the endpoint; the base URI itself
    // comes from the connection.
    final String requestPath = "/chat.postMessage";
    // content-type declares the input stream as JSON and accept asks for JSON back, which lines up
    // with the @MediaType output. setBody attaches the stream with the overrides' streaming type.
    final RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(chatpostMessageContent, overrides.getStreamingType());

    // doRequest receives the response timeout from the overrides, already in milliseconds. Success
    // or failure is reported via callback instead of a return value.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
