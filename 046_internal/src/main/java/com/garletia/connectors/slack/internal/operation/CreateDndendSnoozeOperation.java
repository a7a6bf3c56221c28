/*
 * Ends snooze by sending a body-less POST to the dnd.endSnooze path on the connection's base URI,
 * and hands the outcome back through a completion callback. The single operation method creates a
 * RestRequestBuilder from that base URI, a fixed path and the caller's request parameters, and
 * adds only a JSON accept header. The builder then goes, along with the configuration, the
 * override timeout, the streaming helper and the callback, to doRequest inherited from
 * SlackRestOperation.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateDndendSnoozeOutputMetadataResolver;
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
 * Has no instance fields; all call-specific input comes in through the method's parameters.
 */
public class CreateDndendSnoozeOperation extends SlackRestOperation {

  /**
   * The MULTIMAP format is shared by all calls through this static constant and is applied to each
   * new builder before any headers are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method's own return is void; the runtime receives the response stream and HTTP attributes
   * through the callback. The output metadata resolver and the application/json MediaType describe
   * that result, and RequestErrorTypeProvider supplies the declared error types.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dnd end Snooze")
  @Summary("Ends the current user's Snooze mode immediately.")
  @MediaType("application/json")
  @OutputResolver(output = CreateDndendSnoozeOutputMetadataResolver.class)
  public void createDndendSnooze(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @ParameterGroup(
                                     name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(
                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative to connection.getBaseUri(); keep the leading slash when editing, because the
    // builder receives the base URI and this path as separate arguments.
    final String requestPath = "/dnd.endSnooze";

    // No content-type header is added, because NonEntityRequestParameters means there is no
    // request body to describe; the request parameters still reach the builder through its
    // constructor.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept", "application/json");


    // The response timeout is the override value converted to milliseconds; the callback is
    // forwarded so that doRequest reports success or failure.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),

              streamingHelper, callback);
  }
}
