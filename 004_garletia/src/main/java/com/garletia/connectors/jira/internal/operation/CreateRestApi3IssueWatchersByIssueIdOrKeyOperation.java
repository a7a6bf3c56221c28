/*
 * Exposes a Mule operation that adds a watcher to one issue by POSTing a JSON body to
 * /rest/api/3/issue/{issueIdOrKey}/watchers. The issue id or key is placed into the path template
 * by a precompiled regex. The resulting path, the base URI and the request parameters build a
 * RestRequestBuilder with JSON headers and the caller's body. The builder goes to the inherited
 * doVoidRequest with the override timeout. The callback is String-typed, and no output resolver is
 * declared.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueWatchersByIssueIdOrKeyInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3IssueWatchersByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal text of the braced placeholder; compiled once and reused for every call.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Query format shared by every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The body carries an input type resolver but no summary, unlike the other body parameters.
   * There is no OutputResolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Watcher")
  @Summary("Adds a user as a watcher of an issue by passing the account ID of the user. For example, `\"5b10ac8d82e05b22cc7d4ef5\"`.")
  @MediaType("application/json")
  public void createRestApi3IssueWatchersByIssueIdOrKey(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
      @Content(
          primary = true) @DisplayName("Body") @TypeResolver(
                                                             CreateRestApi3IssueWatchersByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> restApi3IssueWatchersContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    final HttpConstants.Method method = HttpConstants.Method.POST;
    // The single placeholder is replaced, so 10002 gives /rest/api/3/issue/10002/watchers.
    // Matcher.replaceAll treats a dollar sign or backslash in the value as replacement syntax, and
    // a null value throws NullPointerException.
    final String completePath =
        ISSUE_ID_OR_KEY_PATTERN.matcher("/rest/api/3/issue/{issueIdOrKey}/watchers").replaceAll(issueIdOrKey);
    // Both JSON headers are added before the body. The body stream is handed over with the
    // overrides' streaming type, so how it is buffered or streamed is set per call.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), completePath, method, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(restApi3IssueWatchersContent, overrides.getStreamingType());
    // As with the other void-style calls, the configuration is accepted but not forwarded; only
    // the connection, builder, timeout, helper and callback are passed.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
