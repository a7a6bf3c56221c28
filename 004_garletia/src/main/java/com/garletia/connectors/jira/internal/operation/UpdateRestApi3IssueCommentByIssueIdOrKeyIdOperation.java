/*
 * Updates one comment on an issue. The operation sends a JSON comment body in a PUT request to a
 * path that names both the issue and the comment. The method fills two placeholders in a fixed
 * template, one after the other. It then builds the request with JSON headers, an optional expand
 * query parameter and the body. The inherited doRequest sends it and completes the callback. An
 * output resolver describes the response shape for design-time tooling, while an input resolver
 * describes the body.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueCommentByIssueIdOrKeyIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueCommentByIssueIdOrKeyIdOutputMetadataResolver;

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
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * (Update Comment) Updates a comment.
 * <p>
 * This operation can be accessed anonymously.
 */
public class UpdateRestApi3IssueCommentByIssueIdOrKeyIdOperation extends BaseRestOperation {

  /**
   * Matches the issue placeholder. The brace is escaped because a bare "{" would begin a regex
   * quantifier.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Matches the comment placeholder. It is applied after the issue pattern, on the already
   * substituted path.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * This format is set on each builder. It controls how the optional expand parameter is written
   * into the query string.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The annotation points the declared output type at the output metadata resolver, so tooling can
   * describe the returned comment. The operation itself still returns void and delivers data
   * through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Comment")
  @Summary("Updates a comment.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(
      output = UpdateRestApi3IssueCommentByIssueIdOrKeyIdOutputMetadataResolver.class)
  public void updateRestApi3IssueCommentByIssueIdOrKeyId(@Config RestConfiguration config,
                                                         @Connection RestConnection connection,
                                                         @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
                                                         @DisplayName("id") @Summary("The ID of the comment.") String id,
                                                         @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about comments in the response.") String expand,
                                                         @Content(
                                                             primary = true) @DisplayName("Body") @Summary("A comment.") @TypeResolver(UpdateRestApi3IssueCommentByIssueIdOrKeyIdInputMetadataResolver.class) TypedValue<InputStream> commentContent,
                                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                         StreamingHelper streamingHelper,
                                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template holds two placeholders, each with its own pattern. Renaming either placeholder
    // means updating the matching pattern, or the braces stay in the URL.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/comment/{id}";

    // The issue value is substituted first. If it contained the text "{id}", the next step would
    // replace that text as well. Matcher.replaceAll also treats '$' and '\' in the value
    // specially.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // For example, issue "PROJ-7" and comment "10010" give
    // "/rest/api/3/issue/PROJ-7/comment/10010". The comment ID is not encoded before insertion.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // The expand value is optional. When it is unset, null is passed to addQueryParam, so whether
    // the parameter appears depends on how the builder handles null. The comment body is attached
    // with the override's streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .addQueryParam("expand", expand)
            .setBody(commentContent, overrides.getStreamingType());

    // The inherited doRequest sends the request with the timeout from the overrides, in
    // milliseconds, and completes the callback with the response stream and attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
