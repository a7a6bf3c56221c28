package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeWorkflowByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeWorkflowByIdOutputMetadataResolver;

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
 * Sets the issue types for a workflow in a workflow scheme.
 */

public class UpdateRestApi3WorkflowschemeWorkflowByIdOperation extends BaseRestOperation {

  /**
   * The braces are escaped because an unescaped "{id}" would make Pattern.compile throw. The
   * pattern matches only the literal placeholder.
   */
  private static final java.util.regex.Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * All builders created here share this query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the issue types for a workflow in a workflow scheme.
   * 
   * @param config the configuration that contains url, api version and clients.
   * @param connection the connection with which to perform the request.
   * @param id - The ID of the workflow scheme.
   * @param workflowName - The name of the workflow.
   * @param issueTypesWorkflowMappingContent - Details about the mapping between issue types and a workflow.
   * @param parameters the optional parameters to override the default request parameters.
   * @param overrides the optional parameters to override the configuration values.
   * @param streamingHelper helper for non-blocking streaming.
   * @param callback the callback to signal the response or failure events.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Workflow Mapping")
  @Summary("Sets the issue types for a workflow in a workflow scheme.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3WorkflowschemeWorkflowByIdOutputMetadataResolver.class)
  public void updateRestApi3WorkflowschemeWorkflowById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the workflow scheme.")  java.lang.Integer id,

      @DisplayName("Workflow Name") @Summary("The name of the workflow.")  java.lang.String workflowName,

      @Content(
          primary = true) @DisplayName("Body") @Summary("Details about the mapping between issue types and a workflow.") @TypeResolver(UpdateRestApi3WorkflowschemeWorkflowByIdInputMetadataResolver.class) TypedValue<InputStream> issueTypesWorkflowMappingContent,

      @ParameterGroup(
          name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This has the same shape as the draft mapping path but without the "draft" segment, so it
    // addresses the workflow scheme itself.
    String requestPath = "/rest/api/3/workflowscheme/{id}/workflow";
    // An Integer id needs no replacement quoting. For example, id 10032 gives
    // "/rest/api/3/workflowscheme/10032/workflow". A null id is written into the path as "null".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The workflow name is sent as a query parameter, not a path segment, so its characters never
    // meet the regex replacement. The body is attached last, with the streaming type from the
    // overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("workflowName", workflowName)
            .setBody(issueTypesWorkflowMappingContent, overrides.getStreamingType());

    // Success and failure both come back through the callback, and the overrides' response timeout
    // applies.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
