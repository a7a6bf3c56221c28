/*
 * Sends a GET for the default share scope applied to new filters and dashboards. The path is fixed
 * and the operation has no parameters of its own, so the request is built straight from the
 * connection's base URI. The inherited doRequest sends it, and the result reaches the flow through
 * the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterDefaultShareScopeOutputMetadataResolver;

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
 * Get Default Share Scope
 * <p>
 * <b>Path</b>: /rest/api/3/filter/defaultShareScope<br>
 * <b>Description</b>: Returns the default sharing settings for new filters and dashboards for a user.<br>
 * <b>Method</b>: get<br>
 * <b>API Version</b>: 3<br>
 */
public class GetRestApi3FilterDefaultShareScopeOperation extends BaseRestOperation {

  /**
   * Set on the builder for consistency, although this operation adds no query parameters itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The only inputs are config, connection, the shared request parameters and the overrides.
   * Nothing about the share scope is chosen by the caller.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Default Share Scope")
  @Summary("Returns the default sharing settings for new filters and dashboards for a user.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FilterDefaultShareScopeOutputMetadataResolver.class)
  public void getRestApi3FilterDefaultShareScope(@Config RestConfiguration config, @Connection RestConnection connection,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholder, so it is used as is, unlike the by-ID operations.
    String requestPath = "/rest/api/3/filter/defaultShareScope";
    // The connection's base URI is prefixed to the path. Caller-supplied request parameters are
    // handed to the builder along with the JSON accept header.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // The method returns void, so the callback is the only way the response body and
    // HttpResponseAttributes come back.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
