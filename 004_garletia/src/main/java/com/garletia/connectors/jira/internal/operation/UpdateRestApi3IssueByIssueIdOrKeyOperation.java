/*
 * Edits an issue by sending a JSON issue-update body in a PUT request to the issue's resource
 * under the connection's base URI. Three boolean flags become query parameters on every request.
 * The method first substitutes the issue ID or key into the path template. It then builds the
 * request with JSON headers, the flags and the body, and delegates sending and completion to the
 * inherited doRequest through the callback. The two static fields are shared, immutable settings
 * used by every invocation.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueByIssueIdOrKeyInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * (Edit Issue) Edits an issue. A transition may be applied and issue properties updated as part of the edit.
 *
 */
public class UpdateRestApi3IssueByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the placeholder text in the template. The opening brace is escaped because in a regex
   * it would otherwise start a quantifier. The pattern is compiled once at class load and reused
   * across calls.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * This format is applied to each builder, and it governs how the three flag parameters added
   * below are rendered in the URL.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The flags are primitive booleans with declared defaults, so they always have a value and are
   * never null. When the user leaves them unset, notifyUsers is true and both override flags are
   * false. The result is delivered through the callback, which makes the operation non-blocking.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Edit Issue")
  @Summary("Edits an issue. A transition may be applied and issue properties updated as part of the edit.")
  @MediaType("application/json")
  public void updateRestApi3IssueByIssueIdOrKey(@Config RestConfiguration config,
                                                @Connection RestConnection connection,
                                                @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
                                                @Optional(defaultValue = "true") @DisplayName("Notify Users") @Summary("Whether a notification email about the issue update is sent to all watchers.") boolean notifyUsers,
                                                @Optional(defaultValue = "false") @DisplayName("Override Screen Security") @Summary("Whether screen security should be overridden to enable hidden fields to be edited.") boolean overrideScreenSecurity,
                                                @Optional(defaultValue = "false") @DisplayName("Override Editable Flag") @Summary("Whether screen security should be overridden to enable uneditable fields to be edited.") boolean overrideEditableFlag,
                                                @Content(
                                                    primary = true) @DisplayName("Body") @Summary("Details of an issue update request.") @TypeResolver(UpdateRestApi3IssueByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> issueUpdateDetailsContent,
                                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Unlike the assignee path, this template ends at the issue itself, so the PUT targets the
    // whole issue record.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}";

    // For example, "10002" gives "/rest/api/3/issue/10002". The ID is substituted unencoded.
    // Because it is used as a Matcher.replaceAll replacement, any '$' or '\' in it is interpreted
    // rather than copied.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);

    // Each flag is converted with String.valueOf, so its value is the literal text "true" or
    // "false". With the defaults, the request carries notifyUsers=true,
    // overrideScreenSecurity=false and overrideEditableFlag=false. The body stream is attached
    // last, using the streaming type chosen in the overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("notifyUsers", String.valueOf(notifyUsers))
            .addQueryParam("overrideScreenSecurity", String.valueOf(overrideScreenSecurity))
            .addQueryParam("overrideEditableFlag", String.valueOf(overrideEditableFlag))
            .setBody(issueUpdateDetailsContent, overrides.getStreamingType());

    // The inherited doRequest performs the call with the override timeout in milliseconds. It
    // reports the response or the failure through the callback, since this method returns void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
