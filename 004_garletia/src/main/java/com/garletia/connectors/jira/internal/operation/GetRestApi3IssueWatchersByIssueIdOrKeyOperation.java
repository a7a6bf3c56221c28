/*
 * Reads the watcher list of one issue with a single GET request built from a fixed path template.
 * The method substitutes the issue identifier, requests a JSON body through the accept header and
 * sets no query parameters of its own. It then hands the builder, the override timeout, the
 * streaming helper and the callback to the inherited doRequest. The static pattern and query
 * format are shared by all calls and are never modified.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueWatchersByIssueIdOrKeyOutputMetadataResolver;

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

public class GetRestApi3IssueWatchersByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal text {issueIdOrKey}. The backslash stops the brace from being parsed as
   * the start of a bounded repetition.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("" + '\\' + '{' + "issueIdOrKey}");
  /**
   * This query format is set on each builder immediately after construction.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Needs only the issue identifier. For issueIdOrKey "PROJ-7" the path becomes
   * /rest/api/3/issue/PROJ-7/watchers.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Watchers")
  @Summary("Returns the watchers for an issue.\n" +
      "\n" +
      "This operation requires the **Allow users to watch issues** option to be *ON*.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3IssueWatchersByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueWatchersByIssueIdOrKey(@Config RestConfiguration config, @Connection RestConnection connection,
                                                     
                                                                                        @DisplayName("Issue Id Or Key")
                                                                                        @Summary("The ID or key of the issue.")
                                                                                        String issueIdOrKey,
                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/watchers";
    // replaceAll treats backslashes and dollar signs in issueIdOrKey as replacement syntax rather
    // than literal characters, and throws NullPointerException when issueIdOrKey is null.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // The base URI comes from the connection at call time, so the same operation follows whichever
    // connection the flow supplies.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The timeout in milliseconds comes from the connector overrides on each call, and the outcome
    // is left to the inherited doRequest, which receives the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
