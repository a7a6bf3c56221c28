/*
 * Defines the Chat unfurl connector operation, which POSTs a JSON content stream to the
 * /chat.unfurl path. The method turns its arguments into a RestRequestBuilder and then calls the
 * inherited doRequest. The method, path, query format and JSON headers are fixed, while the
 * parameters, body and streaming type come from the caller. The operation returns nothing
 * directly; its result and HTTP attributes are delivered through the completion callback.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateChatunfurlInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateChatunfurlOutputMetadataResolver;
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
 * Carries no per-instance fields; the only class-level value is the query format constant below.
 */
public class CreateChatunfurlOperation extends SlackRestOperation {

  /**
   * Chosen once for the class and reused for every request built here, keeping query rendering the
   * same across calls.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Provide custom unfurl behavior for user-posted URLs.
   *
   * @param config     The configuration instance.
   * @param connection The connection to use to perform the request
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Chat unfurl")
  @Summary("Provide custom unfurl behavior for user-posted URLs.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChatunfurlOutputMetadataResolver.class)
  public void createChatunfurl(@Config RestConfiguration config,
                               @Connection RestConnection connection,
                               @Content(primary = true) @DisplayName("Content") @TypeResolver(CreateChatunfurlInputMetadataResolver.class) TypedValue<InputStream> chatunfurlContent,
                               @ParameterGroup(
                                   name = "Request Parameters") EntityRequestParameters parameters,
                               @ParameterGroup(
                                   name = "Connector Overrides") ConfigurationOverrides overrides,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The builder combines this path with the connection's base URI, so the operation works
    // against whatever base URI the connection supplies.
    final String requestPath = "/chat.unfurl";
    // Both headers are JSON to match the JSON content parameter and the application/json output
    // type. The streaming type from overrides decides how the content stream is attached as the
    // body.
    final RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(chatunfurlContent, overrides.getStreamingType());

    // The response timeout in milliseconds comes from overrides; doRequest reports the outcome
    // through callback rather than a return value.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
