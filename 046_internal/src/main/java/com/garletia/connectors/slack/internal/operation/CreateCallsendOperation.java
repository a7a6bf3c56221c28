/*
 * Sends one JSON POST to the calls.end path and returns the HTTP response to the flow through a
 * completion callback. The operation method builds a RestRequestBuilder from the connection's base
 * URI, the request parameters, the primary content and the per-call overrides. It then gives the
 * builder and the callback to doRequest from SlackRestOperation. Apart from the constant query
 * format, no state is kept between calls.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateCallsendInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateCallsendOutputMetadataResolver;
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
 * Operation to perform the operation 'Create-callsend' on the external system.
 */
public class CreateCallsendOperation extends SlackRestOperation {

  /**
   * Applied to the builder on each call, so this operation writes the Request Parameters entries
   * into the query string in this one format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing; the InputStream response and HttpResponseAttributes reach the flow
   * via callback, which is handed to doRequest. Errors are declared through
   * RequestErrorTypeProvider.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Calls end")
  @Summary("Ends a Call.")
  @MediaType("application/json")
  @OutputResolver(output = CreateCallsendOutputMetadataResolver.class)
  public void createCallsend(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(
                                 primary = true) @DisplayName(
                                     "Content") @TypeResolver(
                                         CreateCallsendInputMetadataResolver.class) TypedValue<InputStream> callsendContent,
                             @ParameterGroup(
                                 name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(
                                 name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Only the path is fixed here; the builder combines it with connection.getBaseUri(), so the
    // base comes from the active connection.
    String requestPath = "/calls.end";
    // The builder is finished before doRequest receives it. Both headers name JSON, matching
    // @MediaType, and callsendContent becomes the body, streamed per the overrides' streaming
    // type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(callsendContent, overrides.getStreamingType());
    // Passes the overrides' response timeout in milliseconds, with config, connection,
    // streamingHelper and the callback that delivers the result to the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
