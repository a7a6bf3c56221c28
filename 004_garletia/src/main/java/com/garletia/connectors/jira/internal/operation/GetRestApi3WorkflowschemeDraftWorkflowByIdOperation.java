/*
 * Fetches the workflow-to-issue-type mappings held in a workflow scheme's draft, optionally
 * narrowed to one workflow by name. The scheme id is written into the path template through a
 * precompiled pattern, and the optional workflow name travels as a query parameter. The assembled
 * RestRequestBuilder goes to the inherited doRequest, which reports the JSON response and its
 * attributes through the completion callback rather than a return value.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeDraftWorkflowByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns the workflow-issue type mappings for a workflow scheme's draft.
 */
public class GetRestApi3WorkflowschemeDraftWorkflowByIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared; it matches the literal "{id}" placeholder, with the brace escaped so
   * the regex does not read it as a quantifier.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query-parameter format given to each builder this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the workflow-issue type mappings for a workflow scheme's draft.
   * 
   * @param id           The ID of the workflow scheme that the draft belongs to.
   * @param workflowName The name of a workflow in the scheme. Limits the results
   *                     to the workflow-issue type mapping for the specified
   *                     workflow.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Draft Workflow")
  @Summary("Returns the workflow-issue type mappings for a workflow scheme's draft.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeDraftWorkflowByIdOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeDraftWorkflowById(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("id") @Summary("The ID of the workflow scheme that the draft belongs to.") Integer id,
                                                         @Optional @DisplayName("Workflow Name") @Summary("The name of a workflow in the scheme. Limits the results to the workflow-issue type mapping for the specified workflow.") String workflowName,
                                                         @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template has a single placeholder; workflowName is not part of the path but is sent in
    // the query string.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft/workflow";
    // With id 20145 the path becomes "/rest/api/3/workflowscheme/20145/draft/workflow";
    // String.valueOf would turn a null id into the text "null".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // workflowName is @Optional, so it may be null when the user leaves it out; it is passed to
    // addQueryParam as is, and the builder decides how a null value is handled.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("workflowName", workflowName);
    // The timeout is taken from the connector overrides for this call only; the outcome is
    // delivered through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
