/*
 * Exposes a Mule operation that performs a workflow transition on one issue by POSTing a JSON
 * update body to /rest/api/3/issue/{issueIdOrKey}/transitions. The issue id or key is substituted
 * into the path template through a precompiled regex. A RestRequestBuilder then gets JSON headers
 * and the body. The builder is handed to the inherited doVoidRequest with the override timeout,
 * and the callback is typed for a String result. No output resolver is declared.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueTransitionsByIssueIdOrKeyInputMetadataResolver;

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

public class CreateRestApi3IssueTransitionsByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Literal placeholder pattern, braces included. It is compiled once per class rather than on
   * every call.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Query format shared by every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Only the body has a type resolver; there is no OutputResolver, in line with the String
   * callback below.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Do Transition")
  @Summary("Performs an issue transition and, if the transition has a screen, updates the fields from the transition screen.")
  @MediaType("application/json")
  public void createRestApi3IssueTransitionsByIssueIdOrKey(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
      @Content(
          primary = true) @DisplayName("Body") @Summary("Details of an issue update request.") @TypeResolver(
                                                                                                             CreateRestApi3IssueTransitionsByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> issueUpdateDetailsContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    final HttpConstants.Method method = HttpConstants.Method.POST;
    // The caller's value replaces the one placeholder, so 10002 yields
    // /rest/api/3/issue/10002/transitions. Because Matcher.replaceAll interprets its argument, a
    // dollar sign or backslash in the value is not copied literally, and null throws
    // NullPointerException.
    final String completePath =
        ISSUE_ID_OR_KEY_PATTERN.matcher("/rest/api/3/issue/{issueIdOrKey}/transitions").replaceAll(issueIdOrKey);
    // Content-type and accept are both JSON here, even though the result goes to a String
    // callback. The body stream is attached with the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), completePath, method, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(issueUpdateDetailsContent, overrides.getStreamingType());
    // The void-style call receives no configuration, only the connection, builder, timeout,
    // streaming helper and callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
