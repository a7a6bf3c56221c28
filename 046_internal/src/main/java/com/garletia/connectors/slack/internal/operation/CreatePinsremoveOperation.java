/*
 * Sends a pins.remove request as an HTTP POST with a caller-supplied JSON body and delivers the
 * response asynchronously. The single operation method builds a RestRequestBuilder from the
 * connection's base URI, the fixed path and the user's request parameters. It then attaches JSON
 * content-type and accept headers and the streamed body, and passes everything to the inherited
 * doRequest. Per-call overrides supply both the body streaming type and the response timeout, so
 * the builder has to be fully populated before doRequest is called.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreatePinsremoveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreatePinsremoveOutputMetadataResolver;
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
 * Holds one connector operation; the request is executed by the doRequest method inherited from
 * SlackRestOperation, not in this class.
 */
public class CreatePinsremoveOperation extends SlackRestOperation {

  /**
   * One static constant is shared by every invocation, so each call formats the query parameters
   * from the Request Parameters group the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Returns void because the outcome goes through callback, which this method never calls itself
   * and instead hands to doRequest; the annotations declare the error types, the JSON output media
   * type and the metadata resolvers for input and output.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Pins remove")
  @Summary("Unpins an item from a channel.")
  @MediaType("application/json")
  @OutputResolver(output = CreatePinsremoveOutputMetadataResolver.class)
  public void createPinsremove(@Config RestConfiguration config,
                             @Connection RestConnection connection,
                             @Content(primary = true) @DisplayName("Content") @TypeResolver(CreatePinsremoveInputMetadataResolver.class) TypedValue<InputStream> pinsremoveContent,
                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    final String requestPath = "/pins.remove";
    // The body is attached last, with the streaming type taken from the Connector Overrides group,
    // so each call can change how the payload stream is handled without changing the shared
    // configuration.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(pinsremoveContent, overrides.getStreamingType());

    // The response timeout comes from the same overrides object, so both per-call settings are
    // read from one place; config and connection are passed alongside the builder, which received
    // only the base URI from the connection.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
