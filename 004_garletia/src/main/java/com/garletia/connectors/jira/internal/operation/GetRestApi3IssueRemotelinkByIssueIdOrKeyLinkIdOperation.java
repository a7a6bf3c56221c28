/*
 * Exposes a Mule connector operation that reads one remote link of a Jira issue with a GET to
 * /rest/api/3/issue/{issueIdOrKey}/remotelink/{linkId}. Both path placeholders are filled from
 * required inputs with precompiled patterns, and neither value is encoded before substitution. The
 * resulting path and the caller's request parameters are built into a JSON request and passed to
 * the inherited doRequest. The response comes back as a stream with HttpResponseAttributes through
 * the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation class for the Get issue remote link by id  operation.
 *
 */
public class GetRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdOperation extends BaseRestOperation {

  /**
   * Regex for the literal {issueIdOrKey} placeholder; the escaped opening brace keeps it from
   * being read as a repetition.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
  /**
   * Regex for the literal {linkId} placeholder, compiled once and reused on every call.
   */
  private static final Pattern LINK_ID_PATTERN = Pattern.compile("\\{linkId}");
  /**
   * Query parameter format handed to the builder, the same for each invocation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Both the issue id or key and the link id are required inputs, since each one fills a path
   * segment that the template needs.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Remote Issue Link By Id")
  @Summary("Returns a remote issue link for an issue.\n" + 
  		"\n" + 
  		"This operation requires [issue linking to be active](https://confluence.atlassian.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdOutputMetadataResolver.class)
  public void getRestApi3IssueRemotelinkByIssueIdOrKeyLinkId(@Config RestConfiguration config,
             @Connection RestConnection connection,
             @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
             @DisplayName("Link Id") @Summary("The ID of the remote issue link.") String linkId,
             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
             StreamingHelper streamingHelper,
             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The two placeholders are distinct texts, so filling one cannot disturb the other.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/remotelink/{linkId}";
    // Inserted as given; as a Matcher replacement string, any backslash or dollar sign in the
    // value is read as an escape or group reference.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // For example, issue PROJ-12 and link 10000 give /rest/api/3/issue/PROJ-12/remotelink/10000.
    // The link id gets no path encoding, unlike the property key in the property operation.
    requestPath = LINK_ID_PATTERN.matcher(requestPath).replaceAll(linkId);
    // The builder receives the finished path, GET and the request parameters; the accept header
    // asks the server for JSON.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // The response timeout comes from the overrides group in milliseconds, and the result reaches
    // the flow only through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
