/*
 * Replaces the column list of a Jira filter by sending the supplied body in a PUT to the filter's
 * columns resource. The filter ID is substituted into the path template, and the body is streamed
 * as given. The built request is executed by the inherited doRequest, with results returned
 * through the completion callback. Only an input metadata resolver is declared, so the response
 * shape is not described to the platform.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FilterColumnsByIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Java class for Set Columns operation
 */
public class UpdateRestApi3FilterColumnsByIdOperation extends BaseRestOperation {

  /**
   * URI parameter pattern
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the columns for a filter. Only navigable fields can be set as columns.
   *
   * @param config               Operation configuration
   * @param connection           Operation connection
   * @param id                   The ID of the filter.
   * @param restApi3FilterColumns Request body with the columns to set
   * @param parameters           Entity request parameters
   * @param overrides            Configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Columns")
  @Summary("Sets the columns for a filter. Only navigable fields can be set as columns.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void updateRestApi3FilterColumnsById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the filter.") Integer id,

      @Content(primary = true) @DisplayName("Body") @TypeResolver(UpdateRestApi3FilterColumnsByIdInputMetadataResolver.class) TypedValue<InputStream> restApi3FilterColumns,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // {id} is a placeholder that ID_PATTERN replaces before the path reaches the builder; the
    // /columns suffix stays fixed.
    String requestPath = "/rest/api/3/filter/{id}/columns";
    // The Integer ID is rendered in decimal, so id 7 yields /rest/api/3/filter/7/columns. A null
    // id would be rendered as the word null.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // Unlike the JSON-body operations alongside it, this request takes its content-type header
    // from MediaType.ANY instead of application/json, while the response is still requested as
    // JSON. No query parameters are added, and the body stream uses the streaming type chosen in
    // the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", MediaType.ANY)
        .addHeader("accept", "application/json")

        .setBody(restApi3FilterColumns, overrides.getStreamingType());
    // The request is sent with the overrides' response timeout in milliseconds, and the callback
    // is what receives the HTTP response.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
