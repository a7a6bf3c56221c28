/*
 * Builds and sends a GET request that fetches the comments of one issue, with paging and ordering
 * passed as query parameters. The single operation method puts the issue ID or key into the path
 * template. It then adds a header and query parameters to a RestRequestBuilder, which starts from
 * the connection's base URI and the caller's extra request parameters, and hands that builder to
 * the inherited doRequest. The method returns nothing itself; the response stream and its HTTP
 * attributes reach the caller through the completion callback. The two static constants are shared
 * by every call and hold no per-request state.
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
import com.garletia.connectors.jira.api.metadata.GetRestApi3IssueCommentByIssueIdOrKeyOperationOrderByEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueCommentByIssueIdOrKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class GetRestApi3IssueCommentByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Compiled once and reused on every call. The opening brace is escaped because Java's regex
   * engine reads a bare "{" as the start of a repetition count and would reject the pattern.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Query parameter format given to every builder this class creates; how each format lays out
   * keys and values is decided inside RestRequestBuilder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The annotations declare the operation's display name, JSON media type, output metadata
   * resolver and the error types it can raise. The parameter annotations make startAt and
   * maxResults optional with defaults of 0 and 50, and leave orderBy and expand optional with no
   * default.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Comments")
  @Summary("Returns all comments for an issue.\n\nThis operation can be accessed anonymously.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueCommentByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueCommentByIssueIdOrKey(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @Summary("The ID or key of the issue.")
                                                    @DisplayName("Issue Id Or Key") String issueIdOrKey, @Summary("The index of the first item to return in a page of results (page offset).")
                                                                                                         @Optional(defaultValue = "0")
                                                                                                         @DisplayName("Start At") Integer startAt, @Summary("The maximum number of items to return per page.")
                                                                                                                                                        @Optional(defaultValue = "50")
                                                                                                                                                        @DisplayName("Max Results") Integer maxResults,
                                                    @Summary("[Order](#ordering) the results by a field. Accepts *created* to sort comments by their created date.")
                                                    @Optional
                                                    @DisplayName("Order By") GetRestApi3IssueCommentByIssueIdOrKeyOperationOrderByEnum orderBy,
                                                    @Summary("Use [expand](#expansion) to include additional information about comments in the response.")
                                                    @Optional
                                                    @DisplayName("expand") String expand,
                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Path template with one placeholder, which the next line replaces: for issueIdOrKey "ABC-12"
    // the path becomes /rest/api/3/issue/ABC-12/comment.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/comment";
    // issueIdOrKey is required, because a null value would make Matcher.replaceAll throw a
    // NullPointerException before any request is built.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // Each builder call returns the builder, so the chain configures a single request. The null
    // checks keep an absent number or an absent orderBy as null instead of text, since
    // String.valueOf on a null Integer yields the string "null". With the declared defaults a call
    // passes startAt "0" and maxResults "50", and orderBy contributes its enum's getValue()
    // result.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("startAt",
                                                                           (startAt != null ? String.valueOf(startAt)
                                                                               : null))
                                                            .addQueryParam("maxResults",
                                                                           (maxResults != null ? String.valueOf(maxResults)
                                                                               : null))
                                                            .addQueryParam("orderBy",
                                                                           (orderBy != null ? orderBy.getValue() : null))
                                                            .addQueryParam("expand", expand);
    // Sending the request, streaming the body and completing the callback are left to the
    // inherited doRequest, which also receives the response timeout taken from the Connector
    // Overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
