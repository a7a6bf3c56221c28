/*
 * Sends an HTTP DELETE that removes one issue type's workflow mapping from a workflow scheme's
 * draft and streams the JSON reply to a completion callback. The scheme ID and then the issue type
 * ID are put into the path template, one after the other, each by its own static pattern. The
 * finished path, a JSON accept header and the shared query format go into a RestRequestBuilder.
 * The builder is then passed to the inherited doRequest with the configuration, connection,
 * timeout and streaming helper.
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
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOperation extends BaseRestOperation {

  /**
   * Matches the scheme ID placeholder; the braces are escaped because they are regex
   * metacharacters.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Matches the issue type placeholder; it is compiled once and shared by every call.
   */
  private static final Pattern ISSUE_TYPE_PATTERN = Pattern.compile("\\{issueType}");
  /**
   * Query parameter layout given to every builder in this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Results arrive through the callback as an InputStream body plus HTTP attributes, and the
   * method itself returns nothing. The named resolver supplies the output metadata.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Workflow Scheme Draft Issue Type")
  @Summary("Deletes the issue type-workflow mapping for an issue type in a workflow scheme's draft.")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver.class)
  public void deleteRestApi3WorkflowschemeDraftIssuetypeByIdIssueType(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the workflow scheme that the draft belongs to.") Integer id,
      @DisplayName("Issue Type") @Summary("The ID of the issue type.") String issueType,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper,
      final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Two placeholders: the number id and the string issueType. Example: id 10100 and issueType
    // 10001 give /rest/api/3/workflowscheme/10100/draft/issuetype/10001.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft/issuetype/{issueType}";

    // build parameterized request path
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // The issue type ID is inserted as given, with no encoding here. Because {id} was replaced
    // first, an issueType value that itself contains the text {id} stays untouched.
    requestPath = ISSUE_TYPE_PATTERN.matcher(requestPath).replaceAll(issueType);
    // build request
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The timeout comes from the per-call overrides in milliseconds; the builder carries the path,
    // method, caller parameters and accept header.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
