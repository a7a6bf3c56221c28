/*
 * Sends a POST to the dashboard copy endpoint, filling the {id} path placeholder from the caller's
 * argument and streaming the given JSON body as the request entity. The single operation method
 * builds a RestRequestBuilder from the connection's base URI, the resolved path, the shared
 * query-parameter format and fixed JSON headers. It then hands the builder to the inherited
 * doRequest together with the configured timeout and the completion callback. Nothing is returned
 * directly; the response reaches the flow only through that callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3DashboardCopyByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3DashboardCopyByIdOutputMetadataResolver;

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

/**
 * Keeps no per-call state; its two fields are static constants, so calls share nothing but these
 * constants.
 */
public class CreateRestApi3DashboardCopyByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {id}; the opening brace is escaped so the regex engine does not read
   * it as a repetition count.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Every request built by this class uses the builder's MULTIMAP query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns void because its result goes to the callback; the error types it declares
   * come from RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Copy Dashboard")
  @Summary("Copies a dashboard. Any values provided in the `dashboard` parameter replace those in the copied dashboard.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3DashboardCopyByIdOutputMetadataResolver.class)
  public void createRestApi3DashboardCopyById(@Config RestConfiguration config, @Connection RestConnection connection,
                                              @DisplayName("id") String id,
                                              @Content(primary = true) @DisplayName("Body") @Summary("Details of a dashboard.") @TypeResolver(CreateRestApi3DashboardCopyByIdInputMetadataResolver.class) TypedValue<InputStream> dashboardDetailsContent,
                                              @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/dashboard/{id}/copy";
    // Replaces each {id} occurrence with id exactly as passed, without encoding; for example, id
    // 10001 turns the template into /rest/api/3/dashboard/10001/copy.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // The headers declare a JSON body and ask for a JSON reply, and the body is attached with the
    // streaming type chosen in the connector overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(dashboardDetailsContent, overrides.getStreamingType());
    // Sends the request with the override response timeout in milliseconds; doRequest receives the
    // callback, which is typed to complete with the InputStream body and HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
