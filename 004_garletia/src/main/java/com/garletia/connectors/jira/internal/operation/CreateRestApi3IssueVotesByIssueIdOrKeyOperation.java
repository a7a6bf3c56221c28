/*
 * Exposes a Mule operation that adds the current user's vote to an issue by sending a bodiless
 * POST to /rest/api/3/issue/{issueIdOrKey}/votes. The issue id or key is substituted into the path
 * through a precompiled regex. A RestRequestBuilder with only an accept header is then passed to
 * the inherited doVoidRequest with the override timeout. It uses NonEntityRequestParameters rather
 * than the entity variant, which matches the absence of a body.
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

public class CreateRestApi3IssueVotesByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once; matches the literal braced placeholder in the path template.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * No content parameter and no type or output resolvers are declared; the only result type is the
   * String callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Vote")
  @Summary("Adds the user's vote to an issue. This is the equivalent of the user clicking *Vote* on an issue in Jira.")
  @MediaType("application/json")
  public void createRestApi3IssueVotesByIssueIdOrKey(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    final HttpConstants.Method method = HttpConstants.Method.POST;
    // For ABC-7 the path becomes /rest/api/3/issue/ABC-7/votes. The value goes through
    // Matcher.replaceAll, so a dollar sign or backslash is interpreted rather than copied, and
    // null throws NullPointerException.
    final String completePath =
        ISSUE_ID_OR_KEY_PATTERN.matcher("/rest/api/3/issue/{issueIdOrKey}/votes").replaceAll(issueIdOrKey);
    // Only accept is set: with no body there is no content-type header and no setBody call.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), completePath, method, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // Only the connection, builder, timeout, streaming helper and callback reach the base class;
    // the configuration is not passed on.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
