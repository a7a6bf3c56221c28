/*
 * Opens a view for a user by sending one GET to views.open, with a trigger id and a JSON-encoded
 * view carried as query parameters. The JSON reply is streamed to the Mule completion callback.
 * The operation builds a RestRequestBuilder from the connection's base URI, the fixed path and the
 * caller's request parameters, adds both values, and delegates sending and callback completion to
 * doRequest from SlackRestOperation.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetViewsopenOutputMetadataResolver;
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
 * Open a view for a user.
 */
public class GetViewsopenOperation extends SlackRestOperation {

  /**
   * MULTIMAP query format used by the builder created on each call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Views open")
  @Summary("Open a view for a user.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetViewsopenOutputMetadataResolver.class)
  public void getViewsopen(@Config RestConfiguration config, @Connection RestConnection connection,
                           @DisplayName("Trigger id") @Summary("Exchange a trigger to post to the user.") String triggerId,
                           @DisplayName("view") @Summary("A [view payload](/reference/surfaces/views). This must be a JSON-encoded string.") String view,
                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                           StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative path, joined to the connection's base URI in the builder constructor.
    String requestPath = "/views.open";
    // Because the request is a GET with no body, the view JSON travels as the value of the view
    // query parameter, after trigger_id. Both strings are handed to the builder unmodified.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json").addQueryParam("trigger_id", triggerId)
        .addQueryParam("view", view);
    // Timeout in milliseconds comes from the overrides group. doRequest sends the request and
    // completes the callback with the response stream and attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
