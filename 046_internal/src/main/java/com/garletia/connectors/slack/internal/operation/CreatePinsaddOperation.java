/*
 * Sends a POST to /pins.add on the connection's base URI with the caller's content as a JSON body,
 * expecting JSON in return. The operation method builds a RestRequestBuilder from the base URI,
 * path and request parameters, adds the JSON content-type and accept headers and the body, and
 * calls the inherited doRequest. The configuration, response timeout and streaming helper are
 * passed along too. Results and errors are delivered through the CompletionCallback rather than
 * returned.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreatePinsaddInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreatePinsaddOutputMetadataResolver;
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

public class CreatePinsaddOperation extends SlackRestOperation {

  /**
   * Shared, unchanging query parameter format passed to setQueryParamFormat on every request built
   * here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Tells the runtime the error types, JSON output and the resolvers for input and output
   * metadata. The runtime injects the config, connection, helper and callback, and the parameter
   * groups carry request parameters and overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Pins add")
  @Summary("Pins an item to a channel.")
  @MediaType("application/json")
  @OutputResolver(output = CreatePinsaddOutputMetadataResolver.class)
  public void createPinsadd(@Config RestConfiguration config,
                            @Connection RestConnection connection,
                            @Content(primary = true) @DisplayName("Content") @TypeResolver(CreatePinsaddInputMetadataResolver.class) TypedValue<InputStream> pinsaddContent,
                            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                            StreamingHelper streamingHelper,
                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/pins.add";

    // The content-type header declares JSON, and the content stream is attached without
    // conversion, so it must already hold JSON. The streaming type from the overrides controls how
    // setBody treats the stream.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json").addHeader("accept", "application/json")
        .setBody(pinsaddContent, overrides.getStreamingType());

    // Forwards the overrides' timeout in milliseconds, plus the streaming helper and callback
    // through which the response reaches the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
