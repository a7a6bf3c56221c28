/*
 * Sends an HTTP DELETE that removes one worklog from an issue through the Jira REST API v3. Two
 * placeholders in the path template are filled in order, issue first and worklog ID second. The
 * finished path, the connection's base URI and the caller's request parameters seed a
 * RestRequestBuilder. Five query parameters are then attached: two booleans, an estimate mode
 * taken from an enum, and two optional estimate strings. The inherited doVoidRequest sends the
 * request with the override timeout and reports the outcome through the Mule completion callback.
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
import com.garletia.connectors.jira.api.metadata.AdjustEstimateEnum;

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
 * Delete Worklog
 */
public class DeleteRestApi3IssueWorklogByIssueIdOrKeyIdOperation extends BaseRestOperation {

  /**
   * Matches the literal issue placeholder; compiled once and shared by all calls.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

  /**
   * Matches only the exact text {id}, because the closing brace must directly follow the letters.
   * It therefore can never match inside {issueIdOrKey}, whatever order the replacements run in.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Format set on the builder before the five query parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Deletes a worklog from an issue.
   *
   * <p>Time tracking must be enabled in Jira, otherwise this operation returns an error.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Delete Worklog")
  @Summary("Deletes a worklog from an issue.\n" + 
           "\n" + 
           "Time tracking must be enabled in Jira, otherwise this operation returns an error.")
  @MediaType("text/plain")
  public void deleteRestApi3IssueWorklogByIssueIdOrKeyId(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") final String issueIdOrKey,
                                                         @DisplayName("id") @Summary("The ID of the worklog.") final String id,
                                                         @Optional(
                                                             defaultValue = "true") @DisplayName("Notify Users") @Summary("Whether users watching the issue are notified by email.") final boolean notifyUsers,
                                                         @Optional(
                                                             defaultValue = "AUTO") @DisplayName("Adjust Estimate") @Summary("Defines how to update the issue's time estimate, the options are:\n" + 
                                                                  "\n" + 
                                                                  "*  `new` Sets the estimate to a specific value, defined in...") final AdjustEstimateEnum adjustEstimate,
                                                         @Optional @DisplayName("New Estimate") @Summary("The value to set as the issue''s remaining time estimate, as days (\\#d), hours (\\#h), or minutes (\\#m or \\#). For example, *2d*.") final String newEstimate,
                                                         @Optional @DisplayName("Increase By") @Summary("The amount to increase the issue''s remaining estimate by, as days (\\#d), hours (\\#h), or minutes (\\#m or \\#).") final String increaseBy,
                                                         @Optional(
                                                             defaultValue = "false") @DisplayName("Override Editable Flag") @Summary("Whether the work log entry should be added to the issue even if the issue is not editable, because jira.issue.") final boolean overrideEditableFlag,
                                                         @ParameterGroup(
                                                             name = "Request Parameters") final NonEntityRequestParameters parameters,
                                                         @ParameterGroup(
                                                             name = "Connector Overrides") final ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         final CompletionCallback<String, HttpResponseAttributes> callback) {
    // The template holds two placeholders, filled by the two replacements below.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog/{id}";

    // With issue ABC-1 and worklog 10010 the path first becomes
    // /rest/api/3/issue/ABC-1/worklog/{id} and then, after the next line,
    // /rest/api/3/issue/ABC-1/worklog/10010.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // notifyUsers and overrideEditableFlag are primitive booleans, so String.valueOf always yields
    // "true" or "false" and both reach the builder on every call, as "true" and "false" when the
    // caller omits them. adjustEstimate is mapped through getValue unless it is null, in which
    // case null is passed on. newEstimate and increaseBy are passed as received and may be null.
    final RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("notifyUsers", String.valueOf(notifyUsers))
            .addQueryParam("adjustEstimate", adjustEstimate != null ? adjustEstimate.getValue() : null)
            .addQueryParam("newEstimate", newEstimate)
            .addQueryParam("increaseBy", increaseBy)
            .addQueryParam("overrideEditableFlag", String.valueOf(overrideEditableFlag));

    // The timeout in milliseconds comes from the overrides group; the void method reports its
    // outcome only through the callback.
    doVoidRequest(connection, builder, overrides
        .getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
