/*
 * Sends a PUT request that replaces the settings of one workflow scheme, identified by an integer
 * ID, and passes the server's JSON reply back to the flow. The method puts the ID into a path
 * template and builds the request with RestRequestBuilder from the connection's base URI and the
 * caller's request parameters. It then hands the request to the inherited doRequest, which reports
 * the outcome through the callback instead of a return value. The two static constants are shared
 * by every call and never change.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeByIdOutputMetadataResolver;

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
 * This class is a container for an operation, every public method in this class will be taken as an extension operation.
 */
public class UpdateRestApi3WorkflowschemeByIdOperation extends BaseRestOperation {

  /**
   * The backslash makes the opening brace literal, so this matches exactly the text {id}. A
   * Pattern is immutable, so one compiled instance serves every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * This query-string style is passed to every request built here, so all calls format the entries
   * of the request-parameter group the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The error types come from RequestErrorTypeProvider. The output metadata comes from the output
   * resolver, and the body's input type comes from the TypeResolver on the content parameter. The
   * method returns void, so the InputStream payload and HttpResponseAttributes arrive only through
   * the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Workflow Scheme")
  @Summary("Updates a workflow scheme, including the name, default workflow, issue type to project mappings, and more.")
  @MediaType(value = "application/json")
  @OutputResolver(output = UpdateRestApi3WorkflowschemeByIdOutputMetadataResolver.class)
  public void updateRestApi3WorkflowschemeById(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @DisplayName("id") @Summary("The ID of the workflow scheme. Find this ID by editing the desired workflow scheme in Jira.") Integer id,
                                               @Content(primary = true) @DisplayName("Body") @Summary("Details about a workflow scheme.") @TypeResolver(UpdateRestApi3WorkflowschemeByIdInputMetadataResolver.class) TypedValue<InputStream> workflowSchemeContent,
                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template holds a single placeholder, and the next line fills it in.
    String requestPath = "/rest/api/3/workflowscheme/{id}";
    // The replacement swaps every {id} occurrence. For id 10032 the path becomes
    // /rest/api/3/workflowscheme/10032. An Integer's text holds only digits and perhaps a minus
    // sign, so it contains none of the characters that Matcher treats specially in a replacement
    // string.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The builder targets the base URI plus the filled path with PUT and merges in the caller's
    // request parameters. The content-type header labels the body as JSON, and the accept header
    // matches the media type declared above. The body is streamed using the streaming type chosen
    // in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(workflowSchemeContent, overrides.getStreamingType());

    // doRequest receives the response timeout from the overrides, converted to milliseconds, and
    // the streaming helper for the response body. It then completes the callback with either the
    // result or an error.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
