/*
 * Exposes a Mule connector operation that lists the remote links of one Jira issue with a GET to
 * /rest/api/3/issue/{issueIdOrKey}/remotelink. An optional global id can narrow the request. The
 * required issue id or key fills the path placeholder through a precompiled pattern. The optional
 * global id is added as a query parameter, and the request goes to the inherited doRequest. The
 * JSON body and HTTP attributes are delivered through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueRemotelinkByIssueIdOrKeyOutputMetadataResolver;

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
 * Operation class for the Get issue remote links operation.
 *
 */
public class GetRestApi3IssueRemotelinkByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {issueIdOrKey} placeholder; the opening brace is escaped so it is not read
   * as a regex repetition.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Query parameter format passed to the builder, fixed for all calls.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The issue id or key is required because it fills a path segment, while the global id is
   * optional because it travels only as a query parameter.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Remote Issue Links")
  @Summary("Returns the remote issue links for an issue.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueRemotelinkByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueRemotelinkByIssueIdOrKey(@Config RestConfiguration config,
             @Connection RestConnection connection,
             @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
             @Optional @DisplayName("Global Id") @Summary("The global ID of the remote issue link.") String globalId,
             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
             StreamingHelper streamingHelper,
             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds one placeholder, which the next line replaces once.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/remotelink";
    // For example, PROJ-12 gives /rest/api/3/issue/PROJ-12/remotelink. The value is used as a
    // Matcher replacement string without path encoding, so a backslash or dollar sign in it is
    // read as an escape or group reference.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // globalId goes out under the query name globalId. Left unset, this @Optional String reaches
    // addQueryParam as null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json")
      .addQueryParam("globalId",globalId);

    // The timeout comes from the Connector Overrides group in milliseconds; the outcome is
    // reported through the callback instead of a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
