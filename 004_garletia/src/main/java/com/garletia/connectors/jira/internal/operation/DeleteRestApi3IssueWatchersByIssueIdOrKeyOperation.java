/*
 * Sends an HTTP DELETE that removes a watcher from one issue through the watchers endpoint of the
 * Jira REST API v3. The issue ID or key is put into the path template. A RestRequestBuilder is
 * then made from the connection's base URI, that path and the caller's request parameters, and the
 * two optional user identifiers are attached as query parameters. The builder goes to the
 * inherited doVoidRequest along with the timeout from the overrides group and the completion
 * callback, which carries the result back to the Mule flow.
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

/**
 * Remove Watcher
 */
public class DeleteRestApi3IssueWatchersByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Shared, precompiled pattern for the literal placeholder; the escaped opening brace keeps the
   * regex engine from reading it as a quantifier.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

  /**
   * Format applied to each builder before the two query parameters below are added to it.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Deletes a user as a watcher of an issue.
   *
   * <p>This operation requires the **Allow users to watch issues** option to be *ON*.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Remove Watcher")
  @Summary("Deletes a user as a watcher of an issue.\n" + 
           "\n" + 
           "This operation requires the **Allow users to watch issues** option to be *ON*.")
  @MediaType("text/plain")
  public void deleteRestApi3IssueWatchersByIssueIdOrKey(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") final String issueIdOrKey,
                                                        @Optional @DisplayName("username") @Summary("This parameter is no longer available and will be removed from the documentation soon.") final String username,
                                                        @Optional @DisplayName("Account Id") @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.") final String accountId,
                                                        @ParameterGroup(
                                                            name = "Request Parameters") final NonEntityRequestParameters parameters,
                                                        @ParameterGroup(
                                                            name = "Connector Overrides") final ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        final CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/watchers";

    // For issue 10002 the path becomes /rest/api/3/issue/10002/watchers; the template has only
    // this one placeholder.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);

    // username and accountId are both optional, so either may be null when the caller leaves it
    // out. Both are passed to addQueryParam exactly as received, in this order.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("username", username)
            .addQueryParam("accountId", accountId);

    // The timeout in milliseconds comes from the overrides group. Nothing is returned; the
    // response or error is delivered through the callback.
    doVoidRequest(connection, builder, overrides
        .getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
