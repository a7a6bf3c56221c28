/*
 * Sends a PUT that assigns an issue type scheme to a project. Both are named only in the JSON
 * body, which passes through as a stream. The path is fixed, so no placeholder step is needed. The
 * method builds the request on the connection's base URI with JSON headers and the shared query
 * format, then hands it to the inherited doRequest with the override timeout. The response reaches
 * the flow through the completion callback, and the body's design-time type comes from its input
 * resolver.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypeschemeProjectInputMetadataResolver;

import java.io.InputStream;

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

public class UpdateRestApi3IssuetypeschemeProjectOperation extends BaseRestOperation {

  /**
   * The one static constant here. Every call uses it so that query values from the Request
   * Parameters group follow the MULTIMAP layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider, and the output is declared as JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Assign Issue Type Scheme To Project")
  @Summary("Assigns an issue type scheme to a project.")
  @MediaType(value = "application/json")
  public void updateRestApi3IssuetypeschemeProject(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Body") @Summary("Details of the association between an issue type scheme and project.") @TypeResolver(UpdateRestApi3IssuetypeschemeProjectInputMetadataResolver.class) TypedValue<InputStream> issueTypeSchemeProjectAssociationContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Used unchanged, since neither the scheme nor the project appears in the path.
    String requestPath = "/rest/api/3/issuetypescheme/project";

    // Content-type and accept are both JSON, and the body stays a stream using the overrides'
    // streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(issueTypeSchemeProjectAssociationContent, overrides.getStreamingType());

    // Uses the override timeout in milliseconds. The result or error is delivered through
    // callback, since the method itself returns nothing.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
        callback);
  }
}
