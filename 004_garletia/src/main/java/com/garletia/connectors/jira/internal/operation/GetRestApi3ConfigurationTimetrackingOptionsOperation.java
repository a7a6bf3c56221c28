/*
 * Defines one connector operation that retrieves Jira's shared time tracking settings with an HTTP
 * GET and passes the JSON reply back through a completion callback. A RestRequestBuilder is
 * created from the connection's base URI, a fixed path, the GET method and the caller's request
 * parameters. The shared query parameter format and a JSON accept header are then set on it. The
 * builder is handed to the inherited doRequest together with the configuration, the connection,
 * the response timeout override and the streaming helper. The static format constant is the only
 * value that lives beyond a single call.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ConfigurationTimetrackingOptionsOutputMetadataResolver;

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
 * <p/>
 * This class represents an extension operation
 */
public class GetRestApi3ConfigurationTimetrackingOptionsOperation extends BaseRestOperation {

  /**
   * The format is static and final, so it is the same for every invocation, and it is set on the
   * builder before the request is handed to doRequest.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the time tracking settings. This includes settings such as the
   * time format, default time unit, and others.
   *
   * @param connection The {@link RestConnection} to use for the request.
   * @param parameters Wrapper for common request parameters
   * @param overrides Wrapper for the available connector level configurations.
   * @param callback response callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Shared Time Tracking Configuration")
  @Summary("Returns the time tracking settings. This includes settings such as the time format, default time unit, and others.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ConfigurationTimetrackingOptionsOutputMetadataResolver.class)
  public void getRestApi3ConfigurationTimetrackingOptions(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @ParameterGroup(
                                                              name = "Request Parameters") NonEntityRequestParameters parameters,
                                                          @ParameterGroup(
                                                              name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This constant path contains no braces to substitute, so unlike path-variable operations it
    // needs no pattern or replacement step before use.
    String requestPath = "/rest/api/3/configuration/timetracking/options";
    // The request parameters are part of the builder from construction, and the JSON accept header
    // matches the application/json media type the operation declares for its output.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // Sending, timeout handling and response delivery are left to the inherited doRequest, which
    // gets the override timeout in milliseconds. The caller learns the outcome through the
    // callback, not a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
