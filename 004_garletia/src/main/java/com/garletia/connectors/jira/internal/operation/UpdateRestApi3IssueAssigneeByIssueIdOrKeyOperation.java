/*
 * Assigns an issue to a user. The operation sends the caller's JSON user body in a PUT request to
 * the issue's assignee resource, under the connection's base URI. Its single method fills the
 * issue ID or key into a fixed path template and builds a RestRequestBuilder with JSON headers,
 * the body and the shared query format. It then passes the builder to the inherited doRequest,
 * along with the response timeout, the streaming helper and the callback. The flow receives the
 * result only through the callback, because the method itself returns nothing.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueAssigneeByIssueIdOrKeyInputMetadataResolver;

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

/**
 * (Assign Issue) Assigns an issue to a user.
 *
 */
public class UpdateRestApi3IssueAssigneeByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder text in the path template. The opening brace is escaped
   * because an unescaped one would begin a regex repetition count, while a lone closing brace is
   * already literal. The pattern is compiled once and shared by every call, which is safe because
   * Pattern instances are immutable.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * This format is set on every builder this class creates. The operation adds no query parameters
   * of its own, so it only matters for parameters the builder receives in other ways.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime injects the config, connection, streaming helper and callback. Because a
   * CompletionCallback is declared, the runtime treats the operation as non-blocking and waits for
   * the callback instead of a return value. Failures surface as the error types listed by
   * RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Assign Issue")
  @Summary("Assigns an issue to a user.")
  @MediaType("application/json")
  public void updateRestApi3IssueAssigneeByIssueIdOrKey(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue to be assigned.") String issueIdOrKey,
                                                        @Content(
                                                            primary = true) @DisplayName("Body") @Summary("A user with details as permitted by the user's Atlassian Account privacy settings. However, be aware of these exceptions:\n\n"
                                                                + " *  User record deleted from Atlassian: This occurs as the result of a right to be forgotten request. In this case, `displayName` provides an indication and other parameters have default values or are blank (for example, email is blank).\n"
                                                                + " *  User record corrupted: This occurs as a results of events such as a server import and can only happen to deleted users. In this case, `accountId` returns *unknown* and all other parameters have fallback values.\n"
                                                                + " *  User record unavailable: This usually occurs due to an internal service outage. In this case, all parameters have fallback values.") @TypeResolver(UpdateRestApi3IssueAssigneeByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> userContent,
                                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is relative to the connection's base URI. The placeholder text must stay identical
    // to the pattern above, or the substitution silently leaves the braces in the URL.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/assignee";

    // For example, "PROJ-7" turns the template into "/rest/api/3/issue/PROJ-7/assignee". The value
    // goes in without encoding. Matcher.replaceAll reads '$' and '\' in the replacement as group
    // references and escapes, so those characters are not copied as typed.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);

    // The request uses PUT with lower-case header names that declare JSON in both directions. The
    // body stream is attached with the streaming type taken from the per-call overrides, so each
    // invocation can choose how the payload is handled.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(userContent, overrides.getStreamingType());

    // The timeout comes from the overrides in milliseconds. Sending the request and completing the
    // callback with the response stream and HTTP attributes both happen inside the inherited
    // doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
