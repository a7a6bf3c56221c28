/*
 * Fetches the full list of project roles with a GET to a fixed path on the connection's base URI.
 * The method builds a request from the caller's request parameters, a JSON accept header and the
 * shared query-parameter format. It passes that builder to the inherited doRequest along with the
 * per-call timeout, the streaming helper and the completion callback. The response reaches the
 * flow through the callback, so the method itself returns nothing.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3RoleOutputMetadataResolver;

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

public class GetRestApi3RoleOperation extends BaseRestOperation {

  /**
   * Query-parameter encoding mode given to the request builder; held as a constant so each call
   * uses the same setting.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Project Roles")
  @Summary("Gets a list of all project roles, complete with project role details and default actors.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3RoleOutputMetadataResolver.class)
  public void getRestApi3Role(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so unlike the by-ID role operations there is no pattern
    // substitution before the builder is created.
    String requestPath = "/rest/api/3/role";

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The timeout is taken from this call's Connector Overrides group; the outcome is delivered
    // through the callback rather than a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
