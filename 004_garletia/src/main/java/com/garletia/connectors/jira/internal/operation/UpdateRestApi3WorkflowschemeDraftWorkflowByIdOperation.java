package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeDraftWorkflowByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowschemeDraftWorkflowByIdOutputMetadataResolver;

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
 * Sets the issue types for a workflow in a workflow scheme's draft.
 */

public class UpdateRestApi3WorkflowschemeDraftWorkflowByIdOperation extends BaseRestOperation {

  /**
   * The braces are escaped because an unescaped "{id}" is not a valid Java regex, and
   * Pattern.compile would throw. The pattern matches only the literal placeholder. It is compiled
   * once and shared by all calls.
   */
  private static final java.util.regex.Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Every builder this class creates gets this format, so all requests from this operation write
   * query parameters the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the issue types for a workflow in a workflow scheme's draft.
   * 
   * @param config the configuration that contains url, api version and clients.
   * @param connection the connection with which to perform the request.
   * @param id - The ID of the workflow scheme that the draft belongs to.
   * @param workflowName - The name of the workflow.
   * @param issueTypesWorkflowMappingContent - Details about the mapping between issue types and a workflow.
   * @param parameters the optional parameters to override the default request parameters.
   * @param overrides the optional parameters to override the configuration values.
   * @param streamingHelper helper for non-blocking streaming.
   * @param callback the callback to signal the response or failure events.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Draft Workflow Mapping")
  @Summary("Sets the issue types for a workflow in a workflow scheme's draft.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3WorkflowschemeDraftWorkflowByIdOutputMetadataResolver.class)
  public void updateRestApi3WorkflowschemeDraftWorkflowById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the workflow scheme that the draft belongs to.")  java.lang.Integer id,

      @DisplayName("Workflow Name") @Summary("The name of the workflow.")  java.lang.String workflowName,

      @Content(
          primary = true) @DisplayName("Body") @Summary("Details about the mapping between issue types and a workflow.") @TypeResolver(UpdateRestApi3WorkflowschemeDraftWorkflowByIdInputMetadataResolver.class) TypedValue<InputStream> issueTypesWorkflowMappingContent,

      @ParameterGroup(
          name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template keeps a literal {id} placeholder for the next line to fill. The "draft" segment
    // is what separates this endpoint from the one that edits the scheme's own workflow mapping.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft/workflow";
    // An Integer prints as digits with an optional minus sign, so the replacement needs no
    // quoting. For example, id 10032 gives "/rest/api/3/workflowscheme/10032/draft/workflow". A
    // null id becomes the text "null" in the path.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The workflow name goes in the query string, not the path, so it never passes through regex
    // replacement. The body stream is attached with the streaming type chosen in the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("workflowName", workflowName)
            .setBody(issueTypesWorkflowMappingContent, overrides.getStreamingType());

    // The result and any failure reach the caller only through the callback, since the method
    // returns nothing. The response timeout comes from the overrides, not from the configuration.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
