/*
 * Fetches a single comment of an issue with a GET and returns the JSON reply through a completion
 * callback. Two placeholders in the path template are filled in turn, first the issue ID or key
 * and then the comment ID. The resulting path seeds a RestRequestBuilder that carries only an
 * accept header and the optional expand parameter. The builder is then passed to the inherited
 * doRequest with the overrides' timeout.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueCommentByIssueIdOrKeyIdOutputMetadataResolver;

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

/**
 * Get Comment
 * <p>
 * Returns a comment.
 */
public class GetRestApi3IssueCommentByIssueIdOrKeyIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{issueIdOrKey}"; the brace is escaped because "{" is a regex repetition
   * marker.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

  /**
   * Matches only the literal "{id}", so it cannot match the "{issueIdOrKey}" placeholder.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Comment")
  @Summary("Returns a comment.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3IssueCommentByIssueIdOrKeyIdOutputMetadataResolver.class)
  public void getRestApi3IssueCommentByIssueIdOrKeyId(
                                                      @Config RestConfiguration config,
                                                      @Connection RestConnection connection,

                                                      @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,

                                                      @DisplayName("id") @Summary("The ID of the comment.") String id,

                                                      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about comments in the response.") String expand,

                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                                      StreamingHelper streamingHelper,

                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Template holding two placeholders, both of which must be filled before the builder is
    // created.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/comment/{id}";

    // First substitution: for example, issueIdOrKey "PROJ-7" gives
    // "/rest/api/3/issue/PROJ-7/comment/{id}".
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath)
        .replaceAll(issueIdOrKey);

    // Second substitution on the partly filled path: id "10010" completes it as
    // "/rest/api/3/issue/PROJ-7/comment/10010".
    requestPath = ID_PATTERN.matcher(requestPath)
        .replaceAll(id);

    // Apart from the accept header, expand is the only value added; it is passed as given,
    // including null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("expand", expand);

    // The reply is handed to the flow only through callback, with the timeout in milliseconds
    // taken from the overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
