/*
 * Posts a JSON list of JQL queries that reference users by username or key to the pdcleaner
 * endpoint, which returns equivalents using account IDs. The operation method builds one POST
 * request from the connection's base URI, a constant path, JSON headers, the caller's parameters
 * and the body stream. It then delegates to the inherited doRequest. Results come back through the
 * completion callback as an InputStream with HttpResponseAttributes.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3JqlPdcleanerInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3JqlPdcleanerOutputMetadataResolver;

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

/**
 * Holds no per-instance state. Each invocation receives its own configuration, connection,
 * overrides and callback.
 */
public class CreateRestApi3JqlPdcleanerOperation extends BaseRestOperation {

  /**
   * Static query format applied to each builder before headers and body. It shapes how values from
   * the Request Parameters group are rendered in the URL.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Converts one or more JQL queries with user identifiers (username or user key) to equivalent JQL queries with account IDs.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Migrate Queries")
  @Summary("Converts one or more JQL queries with user identifiers (username or user key) to equivalent JQL queries with account IDs.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3JqlPdcleanerOutputMetadataResolver.class)
  public void createRestApi3JqlPdcleaner(@Config RestConfiguration config, @Connection RestConnection connection,

                                         @Content(primary = true) @DisplayName("Body") @Summary("The JQL queries to be converted.") @TypeResolver(CreateRestApi3JqlPdcleanerInputMetadataResolver.class) TypedValue<InputStream> jqlpersonalDataMigrationRequestContent,
                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed path with nothing interpolated. This operation adds no query parameters of its own, so
    // the URL carries only those in parameters.
    String requestPath = "/rest/api/3/jql/pdcleaner";
    // Content-type announces that the body is JSON, and accept asks for JSON back, matching the
    // operation's declared output media type. The body stream is attached as received, together
    // with the override's streaming type, which determines how the stream is handled during
    // sending.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                                                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                                                              .addHeader("content-type",
                                                                                                                         "application/json")
                                                                                                              .addHeader("accept",
                                                                                                                         "application/json")
                                                                                                              .setBody(jqlpersonalDataMigrationRequestContent,
                                                                                                                       overrides
                                                                                                                           .getStreamingType());

    // The timeout from the overrides is passed in milliseconds. Since the method has no return
    // value, the converted queries or any error reach the flow through callback, using error types
    // from RequestErrorTypeProvider.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
