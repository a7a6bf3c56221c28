/*
 * Sends a GET request to the auth.test method of the Slack REST connection without any query
 * parameters of its own. The operation method builds a RestRequestBuilder from the connection's
 * base URI, the path and the shared request parameters, then adds only a JSON accept header. It
 * passes the builder to the inherited doRequest together with the override timeout, the streaming
 * helper and the completion callback through which the response is delivered.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetAuthtestOutputMetadataResolver;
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
 * Keeps no instance fields; every call builds a fresh request.
 */
public class GetAuthtestOperation extends SlackRestOperation {

  /**
   * Query format set on the builder even though this operation adds no query parameters itself. It
   * still governs any query values supplied through the shared request parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Takes no API-specific arguments, so the only inputs to the request are the connection, the
   * Request Parameters group and the timeout override.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Auth test")
  @Summary("Checks authentication & identity.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetAuthtestOutputMetadataResolver.class)
  public void getAuthtest(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Relative path after the connection's base URI; it names the auth test method.
    String requestPath = "/auth.test";

    // Only the accept header is added here, asking for a JSON response to match the declared media
    // type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath,
            HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

    // The timeout comes from the Connector Overrides group in milliseconds. The callback is the
    // sole channel for the result, because the method returns void.
    doRequest(config, connection, builder,
        overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
