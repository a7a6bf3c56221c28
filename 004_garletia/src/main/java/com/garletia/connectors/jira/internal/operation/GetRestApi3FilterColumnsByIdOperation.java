/*
 * Sends a GET for the columns configured on one filter, chosen by ID. The ID is placed into the
 * path template first, and then a builder with a JSON accept header and no query parameters is
 * created. The inherited doRequest sends it and reports the outcome through the completion
 * callback, since the method itself returns void.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterColumnsByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Get Columns
 * <p>
 * <b>Path</b>: /rest/api/3/filter/{id}/columns<br>
 * <b>Description</b>: Returns the columns configured for a filter.<br>
 * <b>Method</b>: get<br>
 * <b>API Version</b>: 3<br>
 */
public class GetRestApi3FilterColumnsByIdOperation extends BaseRestOperation {

  /**
   * Escaping the opening brace makes the regex match the literal "{id}" placeholder.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Set on the builder even though this operation adds no query parameters of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * id is required and has no default. Apart from it, only the shared request parameters and
   * overrides shape the call.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Columns")
  @Summary("Returns the columns configured for a filter.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FilterColumnsByIdOutputMetadataResolver.class)
  public void getRestApi3FilterColumnsById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the filter.") Integer id,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/filter/{id}/columns";
    // For example, id 7 makes the path "/rest/api/3/filter/7/columns". The trailing "/columns"
    // segment is kept because only the placeholder is replaced.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // The request parameters group is handed to the builder, so any caller-supplied headers or
    // query values travel with the fixed accept header.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // The response timeout is read from the overrides on each call, not from the configuration
    // alone.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
