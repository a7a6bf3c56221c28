/*
 * Sends a PUT request that replaces a dashboard's details with the caller's JSON body, and hands
 * the response to the Mule completion callback instead of returning it. The single operation
 * method puts the dashboard id into a fixed path template. It then builds a request on the
 * connection's base URI with JSON content and accept headers, and attaches the body using the
 * streaming type chosen in the per-call overrides. Finally it passes everything to the inherited
 * doRequest together with the configured response timeout.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3DashboardByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3DashboardByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

public class UpdateRestApi3DashboardByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder "{id}"; the opening brace is escaped so the regex engine does
   * not read it as the start of a quantifier. It is compiled once and reused by every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter layout given to every request builder this class creates; being static, it is
   * the same for all calls.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * These annotations are read by the Mule SDK: they declare the error types, the label and
   * summary shown to users, the JSON media type of the output and the resolver that describes the
   * output. The body parameter gets its input metadata from its own type resolver.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Update Dashboard")
  @Summary("Updates a dashboard, replacing all the dashboard details with those provided.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3DashboardByIdOutputMetadataResolver.class)
  public void updateRestApi3DashboardById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the dashboard to update.") String id, @Content(primary = true)
      @DisplayName("Body") @Summary("Details of a dashboard.") @TypeResolver(UpdateRestApi3DashboardByIdInputMetadataResolver.class) TypedValue<InputStream> dashboardDetailsContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/dashboard/{id}";
    // The id is inserted exactly as given, so "10000" yields "/rest/api/3/dashboard/10000".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // The path is passed separately from the connection's base URI, and the request parameters
    // group goes into the builder along with them.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json").addHeader("accept", "application/json").setBody(dashboardDetailsContent, overrides.getStreamingType());

    // The method is void, so the response stream and its HTTP attributes reach the caller through
    // the callback; the timeout in milliseconds comes from the overrides for this call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
