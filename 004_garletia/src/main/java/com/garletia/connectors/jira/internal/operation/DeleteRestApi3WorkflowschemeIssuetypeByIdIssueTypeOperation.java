/*
 * Sends an HTTP DELETE that removes one issue type's workflow mapping from a workflow scheme and
 * streams the JSON reply to a completion callback. The scheme ID and then the issue type ID are
 * put into the path template. The builder then gets a JSON accept header and the
 * updateDraftIfNeeded flag as a query parameter. It is passed to the inherited doRequest with the
 * configuration, connection, per-call timeout and streaming helper. The two static patterns and
 * the query format are read-only and shared by every call.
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
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver;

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

public class DeleteRestApi3WorkflowschemeIssuetypeByIdIssueTypeOperation extends BaseRestOperation {

  /**
   * Matches the scheme ID placeholder; the braces are escaped because { starts a regex quantifier.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Matches the issue type placeholder and is compiled once for reuse.
   */
  private static final Pattern ISSUE_TYPE_PATTERN = Pattern.compile("\\{issueType}");
  /**
   * Query parameter layout given to every builder in this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method returns nothing: the InputStream body and HTTP attributes arrive through the
   * callback, and the output metadata comes from the named resolver. Declared errors come from
   * RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Workflow Scheme Issue Type")
  @Summary("Deletes the issue type-workflow mapping for an issue type in a workflow scheme.")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver.class)
  public void deleteRestApi3WorkflowschemeIssuetypeByIdIssueType(@Config RestConfiguration config,
      @Connection RestConnection connection, @DisplayName("id") @Summary("The ID of the workflow scheme.") Integer id,
      @DisplayName("Issue Type") @Summary("The ID of the issue type.") String issueType,
      @Optional @DisplayName("Update Draft If Needed") @Summary("Set to true to create or update the draft of a workflow scheme and update the mapping in the draft, when the workflow scheme ...") boolean updateDraftIfNeeded,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper,
      final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Example: id 10100 and issueType 10001 produce
    // /rest/api/3/workflowscheme/10100/issuetype/10001.
    String requestPath = "/rest/api/3/workflowscheme/{id}/issuetype/{issueType}";

    // build parameterized request path
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // The issue type ID is inserted as given. Because {id} was already replaced, a value
    // containing the text {id} is left as it is.
    requestPath = ISSUE_TYPE_PATTERN.matcher(requestPath).replaceAll(issueType);
    // build request
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("updateDraftIfNeeded", String.valueOf(updateDraftIfNeeded));
    // updateDraftIfNeeded is a primitive boolean and is always sent as "true" or "false", so
    // omitting it sends false. The timeout comes from the overrides in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
