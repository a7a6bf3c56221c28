/*
 * Deletes, with HTTP DELETE, the mapping between one workflow and its issue types inside a
 * workflow scheme. The scheme id is written into the path template, and the workflow name and
 * draft flag are added as query parameters. The assembled request then goes to the inherited
 * doVoidRequest along with the connection, the per-call timeout and the callback that receives the
 * result.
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
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3WorkflowschemeWorkflowByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {id} in the path template; the opening brace is escaped because in a
   * regex it would otherwise start a quantifier.
   */
  private final static Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query string layout handed to the builder for this request.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule operation entry point: errors from the request are typed by RequestErrorTypeProvider, and
   * the outcome reaches the flow through the completion callback rather than a return value.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Workflow Mapping")
  @Summary("Deletes the workflow-issue type mapping for a workflow in a workflow scheme.")
  @MediaType("text/plain")
  public void deleteRestApi3WorkflowschemeWorkflowById(@Config RestConfiguration config,

         @Connection RestConnection connection,

         @DisplayName("id") @Summary("The ID of the workflow scheme.") Integer id,
         @DisplayName("Workflow Name") @Summary("The name of the workflow.") String workflowName,
         @Optional @DisplayName("Update Draft If Needed") @Summary("Set to true to create or update the draft of a workflow scheme and delete the mapping from the draft, when the workflow schem...") boolean updateDraftIfNeeded,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/workflowscheme/{id}/workflow";
    // Substitutes the scheme id into the path, so id 10032 gives
    // /rest/api/3/workflowscheme/10032/workflow.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // updateDraftIfNeeded is a primitive boolean, so it can never be null and is always sent as
    // the text true or false, even when the flow leaves it unset.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("workflowName", workflowName)
            .addQueryParam("updateDraftIfNeeded", String.valueOf(updateDraftIfNeeded));
    // The timeout taken from the Connector Overrides group applies to this call only.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
