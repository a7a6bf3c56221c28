/*
 * Sends a POST to the fixed version path that creates a project version from the caller's JSON
 * body. The single method builds a RestRequestBuilder from the connection's base URI, sets the
 * MULTIMAP query format and JSON content and accept headers, and attaches the body with the
 * overrides' streaming type. It then hands the builder to the inherited doRequest, which delivers
 * the response through the callback. The only state is the static query-format constant, which all
 * calls share.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3VersionInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3VersionOutputMetadataResolver;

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

public class CreateRestApi3VersionOperation extends BaseRestOperation {

  /**
   * This format is given to the builder although the operation supplies no query parameters of its
   * own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The body is described to tooling as a project version by its input resolver, and the output
   * resolver describes the response. Nothing is returned directly: results arrive through
   * callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Version")
  @Summary("Creates a project version.\n"
      + "\n"
      + "This operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3VersionOutputMetadataResolver.class)
  public void createRestApi3Version(@Config RestConfiguration config, @Connection RestConnection connection,
                                    @Content(primary = true) @DisplayName("Body") @Summary("Details about a project version.") @TypeResolver(
                                        CreateRestApi3VersionInputMetadataResolver.class) TypedValue<InputStream> versionContent,
                                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                    StreamingHelper streamingHelper,
                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A fixed path with no placeholders, so it goes to the builder unchanged.
    String requestPath = "/rest/api/3/version";

    // The request and the expected response are both JSON, matching the declared media type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json");

    // The version details are streamed as the request body, with the streaming type taken from the
    // overrides.
    builder.setBody(versionContent, overrides.getStreamingType());
    // Sent last, after headers and body are in place, with the response timeout from the
    // overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
