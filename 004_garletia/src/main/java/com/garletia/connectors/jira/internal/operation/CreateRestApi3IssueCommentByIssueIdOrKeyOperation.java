/*
 * Adds a comment to one issue by posting a JSON comment body to that issue's comment path. The
 * method replaces the issue placeholder in the path and builds a POST with JSON headers, the
 * optional expand query parameter and the caller's body stream. It then hands the result to the
 * inherited doRequest. The path pattern and query-parameter format are static constants used by
 * every call, and there is no per-instance state. The issue ID or key must be substituted before
 * the builder is created, since the builder takes the finished path at construction.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueCommentByIssueIdOrKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueCommentByIssueIdOrKeyOutputMetadataResolver;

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
 * Exposed as Add Comment. Compared with the bulk-create operation, it adds a path placeholder and
 * one optional query parameter, and it still uses doRequest with an InputStream callback.
 */
@SuppressWarnings("squid:S1192")
public class CreateRestApi3IssueCommentByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once for the class. Escaping the opening brace keeps the regex from reading
   * {issueIdOrKey} as a repetition count, so the text is matched literally.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Query-parameter format handed to every builder this class creates. It applies to the query
   * parameters the request carries, such as expand.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Add Comment
   *
   * @param config Configuration instance provided by the flow
   * @param connection Connection instance given by the connector
   * @param issueIdOrKey The ID or key of the issue.
   * @param expand Use [expand](#expansion) to include additional information about comments in the response.
   * @param commentContent A comment.
   * @param parameters Entity request parameters
   * @param overrides Configuration overrides instance provided by the flow
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName(value = "Add Comment")
  @Summary(
      value = "Adds a comment to an issue.\n\nThis operation can be accessed anonymously.")
  @MediaType(value = "application/json", strict = true)
  @OutputResolver(output = CreateRestApi3IssueCommentByIssueIdOrKeyOutputMetadataResolver.class)
  public void createRestApi3IssueCommentByIssueIdOrKey(
                                                       @Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName(
                                                           value = "Issue Id Or Key") @Summary(
                                                               value = "The ID or key of the issue.") String issueIdOrKey,
                                                       @Optional @DisplayName(
                                                           value = "expand") @Summary(
                                                               value = "Use [expand](#expansion) to include additional information about comments in the response.") String expand,
                                                       @Content(
                                                           primary = true) @DisplayName(
                                                               value = "Body") @Summary(
                                                                   value = "A comment.") @TypeResolver(
                                                                       CreateRestApi3IssueCommentByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> commentContent,
                                                       @ParameterGroup(
                                                           name = "Request Parameters") EntityRequestParameters parameters,
                                                       @ParameterGroup(
                                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/comment";
    // Replaces the placeholder, so 10002 gives /rest/api/3/issue/10002/comment. Because the
    // template always contains a match, a null issueIdOrKey makes replaceAll throw a
    // NullPointerException here.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // expand is marked optional, so it reaches addQueryParam as null when the user leaves it out.
    // When it has a value, that value is sent under the query name expand. The format is set
    // before the parameter is added, and the body stream, streamed according to the overrides, is
    // set last.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand)
        .setBody(commentContent, overrides.getStreamingType());

    // The config, connection, response timeout in milliseconds, streaming helper and callback go
    // to the inherited doRequest. The callback is typed to return the response body as an
    // InputStream, and the output resolver on the method describes that body.
    doRequest(config,
              connection,
              builder,
              overrides.getResponseTimeoutAsMillis(),
              streamingHelper,
              callback);
  }
}
