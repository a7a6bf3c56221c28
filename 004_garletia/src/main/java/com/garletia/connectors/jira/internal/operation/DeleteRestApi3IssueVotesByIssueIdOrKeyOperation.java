/*
 * Sends an HTTP DELETE to the votes endpoint of the Jira REST API v3 for one issue, as a Mule
 * extension operation. The single operation method puts the issue ID or key into a path template.
 * It gives that path, the connection's base URI and the caller's request parameters to a
 * RestRequestBuilder. It then passes the builder to the inherited doVoidRequest together with the
 * override timeout and the Mule completion callback. The two static fields are built once per
 * class and shared by every call.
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
 * Remove Vote
 */
public class DeleteRestApi3IssueVotesByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and shared by concurrent calls, since a Pattern is immutable and each call makes
   * its own Matcher. The opening brace is escaped so the regex reads it literally rather than as
   * the start of a repetition count.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

  /**
   * Query parameter format set on every builder this class creates; this operation adds no query
   * parameters of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Deletes a user's vote from an issue. This is the equivalent of the user clicking *Unvote* on an issue in Jira.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Remove Vote")
  @Summary("Deletes a user's vote from an issue. This is the equivalent of the user clicking *Unvote* on an issue in Jira.")
  @MediaType("text/plain")
  public void deleteRestApi3IssueVotesByIssueIdOrKey(@Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") final String issueIdOrKey,
                                                     @ParameterGroup(
                                                         name = "Request Parameters") final NonEntityRequestParameters parameters,
                                                     @ParameterGroup(
                                                         name = "Connector Overrides") final ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     final CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/votes";

    // The template holds one placeholder, so replaceAll makes a single substitution: for issue key
    // PROJ-7 the path becomes /rest/api/3/issue/PROJ-7/votes.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);

    // The base URI comes from the connection, so the same operation targets whichever site the
    // connection points at.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout comes from the per-operation overrides group, converted to milliseconds. The
    // method returns void, so the outcome reaches the flow only through the callback.
    doVoidRequest(connection, builder, overrides
        .getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
