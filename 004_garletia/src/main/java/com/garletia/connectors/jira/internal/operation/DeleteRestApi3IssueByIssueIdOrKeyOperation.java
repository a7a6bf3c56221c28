/*
 * Deletes a Jira issue identified by ID or key, with the option to delete its subtasks too. The
 * method puts the issue value into the path template and turns the deleteSubtasks enum into its
 * wire value for the query string. It then hands the DELETE to the inherited doVoidRequest along
 * with the overrides timeout, streaming helper and String-typed callback.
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
import com.garletia.connectors.jira.api.metadata.DeleteSubtasksEnum;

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

/**
 * Operate on the REST resource {@code /rest/api/3/issue/{issueIdOrKey}}.
 *
 *    <p>Deletes an issue.<br> An issue cannot be deleted if it has one or more subtasks.
 */
public class DeleteRestApi3IssueByIssueIdOrKeyOperation extends BaseRestOperation {
  
  /**
   * Matches the literal {issueIdOrKey} placeholder. It is compiled once and shared by all calls.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  
  /**
   * Query parameter format that is set on each builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * deleteSubtasks defaults to FALSE when left unset in the runtime. The null check below still
   * covers a call that passes no value.
   */
  @Throws({ RequestErrorTypeProvider.class })
  @DisplayName("Delete Issue")
  @Summary("Deletes an issue.\n\nAn issue cannot be deleted if it has one or more subtasks.")
  @MediaType("text/plain")
  public void deleteRestApi3IssueByIssueIdOrKey(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
      @Optional(
          defaultValue = "FALSE") @DisplayName("Delete Subtasks") @Summary(
              "Whether the issue''s subtasks are deleted when the issue is deleted.") DeleteSubtasksEnum deleteSubtasks,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}";
    // The raw string is used as replacement text, so key PROJ-12 gives /rest/api/3/issue/PROJ-12.
    // Matcher.replaceAll treats dollar signs and backslashes in a replacement as special, and a
    // null key makes it throw NullPointerException.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // The ternary sends getValue() of the chosen enum constant. When the value is null, it passes
    // null rather than calling a method on it.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("deleteSubtasks",
                                                               (deleteSubtasks != null ? deleteSubtasks.getValue(): null));
    // doVoidRequest, unlike doRequest, is not given the configuration. The timeout comes from the
    // overrides group in milliseconds.
    super.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
