/*
 * Fetches the votes recorded on one issue with a GET request that sets no query parameters of its
 * own. The single method fills the issue identifier into a fixed path and adds a JSON accept
 * header. It then passes the builder to the inherited doRequest together with the override
 * timeout, the streaming helper and the callback. The static pattern and query format are the only
 * state; each call reads them and none changes them.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueVotesByIssueIdOrKeyOutputMetadataResolver;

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

public class GetRestApi3IssueVotesByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {issueIdOrKey}; the leading backslash escapes the brace so it is not read
   * as a regex quantifier.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("" + '\\' + '{' + "issueIdOrKey}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Takes one path value. For issueIdOrKey "10002" the request path becomes
   * /rest/api/3/issue/10002/votes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Votes")
  @Summary("Returns details about the votes on an issue.\n" +
      "\n" +
      "This operation requires the **Allow users to vote on issues** option to be *ON*.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3IssueVotesByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueVotesByIssueIdOrKey(@Config RestConfiguration config, @Connection RestConnection connection,
                                                  
                                                                                     @DisplayName("Issue Id Or Key")
                                                                                     @Summary("The ID or key of the issue.")
                                                                                     String issueIdOrKey,
                                                  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                  StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/votes";
    // The substitution follows Matcher.replaceAll rules: dollar signs and backslashes in
    // issueIdOrKey are read as template syntax, and a null value throws NullPointerException.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // This builder gets no addQueryParam calls; besides the path, only the query format, the
    // accept header and the parameters group shape the request.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");
    // The response timeout is converted by the overrides at call time, and the builder, streaming
    // helper and callback all pass to the inherited doRequest, which decides how the result is
    // delivered.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
