/*
 * Sends an HTTP DELETE that removes a workflow's issue type mapping from a workflow scheme's draft
 * and reports completion through a String callback. Only the scheme ID goes into the path; the
 * workflow is named by a workflowName query parameter. The builder goes to the inherited
 * doVoidRequest, which is given the connection but not the configuration, and no accept header is
 * added.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3WorkflowschemeDraftWorkflowByIdOperation extends BaseRestOperation {

  /**
   * The brace escapes are needed because { is a regex quantifier character; the pattern is
   * compiled once and shared.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter layout for this operation's builder, which also governs how workflowName is
   * rendered.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declared as text/plain with a String callback and no output resolver, matching the other void
   * delete in this group.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Draft Workflow Mapping")
  @Summary("Deletes the workflow-issue type mapping for a workflow in a workflow scheme's draft.")
  @MediaType("text/plain")
  public void deleteRestApi3WorkflowschemeDraftWorkflowById(@Config RestConfiguration config,
      @Connection RestConnection connection, @DisplayName("id") @Summary("The ID of the workflow scheme that the draft belongs to.") Integer id,
      @DisplayName("Workflow Name") @Summary("The name of the workflow.") String workflowName,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper,
      final CompletionCallback<String, HttpResponseAttributes> callback) {
    // The template has no workflow placeholder. For example, id 10100 gives
    // /rest/api/3/workflowscheme/10100/draft/workflow, and a workflowName of Builds is sent as a
    // query parameter.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft/workflow";

    // build parameterized request path
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // build request
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("workflowName", workflowName);
    // The workflow name was added to the builder as a query value, not to the path, so names
    // containing slashes do not change the path.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
