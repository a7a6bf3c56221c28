/*
 * Issues a POST to the dashboard collection endpoint to create a dashboard, sending the caller's
 * JSON content as the request body. The path is a fixed string with no placeholders, so the only
 * per-call inputs are the body, the request-parameter group, the overrides and the callback. The
 * method assembles the builder, then passes it to the inherited doRequest along with the callback
 * through which the result is delivered.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3DashboardInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3DashboardOutputMetadataResolver;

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
 * Stateless apart from the shared static format constant.
 */
public class CreateRestApi3DashboardOperation extends BaseRestOperation {

  /**
   * Fixes the query-parameter format to MULTIMAP for every request this class builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Dashboard")
  @Summary("Creates a dashboard.\n" +
      "\n" +
      "**[Permissions](#permissions) required:** None.\n")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3DashboardOutputMetadataResolver.class)
  public void createRestApi3Dashboard(@Config RestConfiguration config, @Connection RestConnection connection,
                                      @Content(primary = true) @DisplayName("Body") @Summary("Details of a dashboard.") @TypeResolver(CreateRestApi3DashboardInputMetadataResolver.class) TypedValue<InputStream> dashboardDetailsContent,
                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Used as is: there is nothing to substitute, so this class needs no pattern field.
    String requestPath = "/rest/api/3/dashboard";

    // The content-type header matches the JSON body, and the accept header matches the
    // application/json output type declared on the method.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(dashboardDetailsContent, overrides.getStreamingType());
    // The response timeout comes from the overrides in milliseconds; the result reaches the caller
    // only through the callback handed to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
