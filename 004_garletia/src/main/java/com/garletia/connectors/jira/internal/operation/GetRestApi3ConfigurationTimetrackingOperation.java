/*
 * Defines one connector operation that reads the time tracking provider currently selected in Jira
 * through an HTTP GET, and returns the JSON reply through a completion callback. Its only method
 * assembles a RestRequestBuilder from the connection's base URI, a constant path, the GET method
 * and the caller's request parameters. It then fixes the query parameter format and adds a JSON
 * accept header. Execution is left to the inherited doRequest, which is given the configuration,
 * the connection, the overridden response timeout and the streaming helper. No state is shared
 * between calls apart from the static format constant.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ConfigurationTimetrackingOutputMetadataResolver;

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
public class GetRestApi3ConfigurationTimetrackingOperation extends BaseRestOperation {

  /**
   * A single static format is used for every request this class builds, so every call encodes
   * query parameters the same way regardless of the parameters passed in.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the time tracking provider that is currently selected.
   *
   * @param connection The {@link RestConnection} to use for the request.
   * @param parameters Wrapper for common request parameters
   * @param overrides Wrapper for the available connector level configurations.
   * @param callback response callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Selected Time Tracking Implementation")
  @Summary("Returns the time tracking provider that is currently selected.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ConfigurationTimetrackingOutputMetadataResolver.class)
  public void getRestApi3ConfigurationTimetracking(@Config RestConfiguration config,
                                                   @Connection RestConnection connection,
                                                   @ParameterGroup(
                                                       name = "Request Parameters") NonEntityRequestParameters parameters,
                                                   @ParameterGroup(
                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   StreamingHelper streamingHelper,
                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is used as written, with no placeholders to fill, and the builder resolves it
    // against the connection's base URI.
    String requestPath = "/rest/api/3/configuration/timetracking";
    // Construction takes the caller's request parameters, and the chained calls return a builder,
    // so the format and the JSON accept header are both applied before the builder is assigned.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout passed on is read from the connector overrides in milliseconds on every call.
    // The response is delivered through the callback, since this method returns void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
