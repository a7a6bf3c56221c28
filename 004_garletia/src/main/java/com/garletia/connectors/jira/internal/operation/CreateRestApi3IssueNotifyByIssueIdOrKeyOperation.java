/*
 * Queues an email notification for one issue by posting a JSON body to that issue's notify path.
 * The method fills the issue placeholder into the path and builds a POST with JSON headers, the
 * class's query-parameter format and the caller's body stream. It hands the request to the
 * inherited doVoidRequest. Like the link operation, it uses a String-typed callback and declares
 * no output resolver, whereas the comment and bulk-create operations use doRequest with an
 * InputStream callback. The path must be complete before the builder is constructed, because the
 * builder receives it at construction.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueNotifyByIssueIdOrKeyInputMetadataResolver;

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
 * Exposed under the display name notify. Its body parameter carries an input type resolver, and
 * the method has no output resolver.
 */
@SuppressWarnings("squid:S1192")
public class CreateRestApi3IssueNotifyByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches {issueIdOrKey} literally and is compiled once. The escaped opening brace stops it
   * being read as a quantifier.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Format applied to query parameters on every request this class builds. The method adds none
   * itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * notify
   *
   * @param config Configuration instance provided by the flow
   * @param connection Connection instance given by the connector
   * @param issueIdOrKey ID or key of the issue that the notification is sent for.
   * @param notificationContent Details about a notification.
   * @param parameters Entity request parameters
   * @param overrides Configuration overrides instance provided by the flow
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName(value = "notify")
  @Summary(
      value = "Creates an email notification for an issue and adds it to the mail queue.")
  @MediaType(value = "application/json", strict = true)
  public void createRestApi3IssueNotifyByIssueIdOrKey(
                                                      @Config RestConfiguration config,
                                                      @Connection RestConnection connection,
                                                      @DisplayName(
                                                          value = "Issue Id Or Key") @Summary(
                                                              value = "ID or key of the issue that the notification is sent for.") String issueIdOrKey,
                                                      @Content(
                                                          primary = true) @DisplayName(
                                                              value = "Body") @Summary(
                                                                  value = "Details about a notification.") @TypeResolver(
                                                                      CreateRestApi3IssueNotifyByIssueIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> notificationContent,
                                                      @ParameterGroup(
                                                          name = "Request Parameters") EntityRequestParameters parameters,
                                                      @ParameterGroup(
                                                          name = "Connector Overrides") ConfigurationOverrides overrides,
                                                      StreamingHelper streamingHelper,
                                                      CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/notify";
    // With ABC-1 the path becomes /rest/api/3/issue/ABC-1/notify. An empty value yields
    // /rest/api/3/issue//notify. A null value makes replaceAll throw a NullPointerException before
    // any request is built.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // Declares JSON for both the request body and the accepted response. The notification stream
    // is set last in the chain as the body, using the streaming type from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(notificationContent, overrides.getStreamingType());

    // Sends through doVoidRequest with the connection, the response timeout in milliseconds from
    // the overrides, the streaming helper and the String-typed callback. The config is not among
    // its arguments.
    doVoidRequest(connection,
                  builder,
                  overrides.getResponseTimeoutAsMillis(),
                  streamingHelper,
                  callback);
  }
}
