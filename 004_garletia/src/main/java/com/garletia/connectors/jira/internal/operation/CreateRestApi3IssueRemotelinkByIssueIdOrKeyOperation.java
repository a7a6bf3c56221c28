/*
 * Exposes a Mule operation that creates or updates a remote link on one issue by POSTing a JSON
 * body to /rest/api/3/issue/{issueIdOrKey}/remotelink. A precompiled regex substitutes the
 * caller's issue id or key into the path template. The path, base URI and request parameters then
 * feed a RestRequestBuilder, which gets JSON content-type and accept headers plus the body. The
 * built request goes to the inherited doRequest together with the configuration. The response
 * comes back through an InputStream-typed callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueRemotelinkByIssueIdOrKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueRemotelinkByIssueIdOrKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class CreateRestApi3IssueRemotelinkByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder text including both braces. It is compiled once, so each call
   * only creates a matcher.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Shared query format applied to every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The output type comes from the remote-link output resolver and the body type from the input
   * resolver. Errors are typed by RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Or Update Remote Issue Link")
  @Summary("Creates or updates a remote issue link for an issue.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3IssueRemotelinkByIssueIdOrKeyOutputMetadataResolver.class)
  public void createRestApi3IssueRemotelinkByIssueIdOrKey(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
      @Content(
          primary = true) @DisplayName("Body") @Summary("Details of a remote issue link.") @TypeResolver(
                                                                                                         CreateRestApi3IssueRemotelinkByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> remoteIssueLinkRequestContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    final HttpConstants.Method method = HttpConstants.Method.POST;
    // replaceAll swaps every occurrence of the placeholder, and the template holds exactly one.
    // For ABC-123 the path becomes /rest/api/3/issue/ABC-123/remotelink. Matcher.replaceAll treats
    // its argument as a replacement string, so a backslash or dollar sign in the value is read as
    // an escape or group reference rather than copied. A null value throws NullPointerException
    // before any request is built.
    final String completePath =
        ISSUE_ID_OR_KEY_PATTERN.matcher("/rest/api/3/issue/{issueIdOrKey}/remotelink").replaceAll(issueIdOrKey);
    // The builder receives the already substituted path, so the placeholder must be replaced
    // first. Both JSON headers are set, and the body is attached with the overrides' streaming
    // type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), completePath, method, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(remoteIssueLinkRequestContent, overrides.getStreamingType());
    // Passing the configuration and an InputStream callback puts this operation on the same
    // response path as issue creation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
