/*
 * Deletes one comment on a Jira issue by filling two string identifiers into a path template and
 * sending a DELETE. The issue ID or key is substituted first, then the comment ID. The finished
 * path is joined to the connection's base URI, and the inherited doVoidRequest sends it with the
 * overrides timeout and reports through a String-typed callback.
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

/**
 * Operate on the REST resource {@code /rest/api/3/issue/{issueIdOrKey}/comment/{id}}.
 *
 *    <p>Deletes a comment.<br> **[Permissions](#permissions) required:** *  *Browse projects* [project
 *    permission](https://confluence.
 */
public class DeleteRestApi3IssueCommentByIssueIdOrKeyIdOperation extends BaseRestOperation {
  
  /**
   * Matches the literal {issueIdOrKey} placeholder and is shared by all calls.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  
  /**
   * Matches only the literal {id}, never the longer {issueIdOrKey}, because the opening brace must
   * be followed directly by id.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  
  /**
   * Query parameter format set on the single builder each call creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * Both identifiers are Strings, unlike the integer IDs of the filter operations, so they go into
   * the path without String.valueOf.
   */
  @Throws({ RequestErrorTypeProvider.class })
  @DisplayName("Delete Comment")
  @Summary("Deletes a comment.\n\n" + "**[Permissions](#permissions) required:**\n"
      + "\n*  *Browse projects* [project permission](https://confluence.")
  @MediaType("text/plain")
  public void deleteRestApi3IssueCommentByIssueIdOrKeyId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
      @DisplayName("id") @Summary("The ID of the comment.") String id,
      @ParameterGroup(
          name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/comment/{id}";
    // Issue PROJ-12 and comment 10010 turn the template into
    // /rest/api/3/issue/PROJ-12/comment/10010. Each value is replacement text for
    // Matcher.replaceAll, where dollar signs and backslashes have special meaning and null throws.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // No headers or query parameters are added, so only the path and the request parameters group
    // shape the call.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The outcome is delivered through callback, since the method returns nothing; the overrides
    // timeout is passed in milliseconds.
    super.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
