/*
 * Posts a JQL search request body and returns the response as a stream. It has the same shape as
 * the other fixed-path create operations. It builds a POST with JSON headers and the caller's
 * body, applies the overrides' streaming type and timeout, and calls the inherited doRequest with
 * the configuration. The result is delivered through the InputStream-typed callback, with input
 * and output metadata resolvers describing the body and result shapes.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3SearchInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3SearchOutputMetadataResolver;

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

public class CreateRestApi3SearchOperation extends BaseRestOperation {

  /**
   * Format used when the builder appends query parameters from the request parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * The search criteria travel in the POST body rather than in query parameters. The body's type
   * comes from the input metadata resolver, and the callback's output type comes from the output
   * resolver.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Search For Issues Using Jql Post")
  @Summary("Searches for issues using [JQL](https://confluence.atlassian.com/x/egORLQ).")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateRestApi3SearchOutputMetadataResolver.class)
  public void createRestApi3Search(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Content(primary = true)
      @DisplayName("Body")
      @TypeResolver(CreateRestApi3SearchInputMetadataResolver.class)
      TypedValue<InputStream> searchRequestBeanContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This path has no placeholders, so no pattern fields or substitution steps are needed.
    String requestPath = "/rest/api/3/search";
    // Both JSON headers are set because the request carries a body and the caller expects JSON
    // back. The body is attached with the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(searchRequestBeanContent, overrides.getStreamingType());
    // The configuration is passed here, unlike in the void-style operations, and the callback's
    // InputStream output lets the search result be read as a stream.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  
}
