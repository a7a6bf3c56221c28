/*
 * Lists the worklogs of one issue with a paged GET request, which can be limited to worklogs
 * started after a given time. The method fills the issue identifier into the path and converts the
 * numeric paging and time inputs to text. It adds those values and expand as query parameters,
 * then hands the builder to the inherited doRequest with the override timeout, the streaming
 * helper and the callback. No paging position is stored here: each call sends one page request,
 * and a caller reads further pages by calling again with a different startAt.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueWorklogByIssueIdOrKeyOutputMetadataResolver;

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

public class GetRestApi3IssueWorklogByIssueIdOrKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal {issueIdOrKey}. The escaped opening brace keeps the regex engine from
   * treating it as a quantifier.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("" + '\\' + '{' + "issueIdOrKey}");
  /**
   * This shared query format is set on every builder this class creates, directly after
   * construction.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * startAt and maxResults are boxed Integers with annotation defaults of 0 and 1048576.
   * startedAfter is a Long with no default, so it stays null when unset, and the null checks below
   * depend on that. For example, startAt 50, maxResults 20 and startedAfter 1000 become the query
   * values "50", "20" and "1000".
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Issue Worklog")
  @Summary("Returns worklogs for an issue, starting from the oldest worklog or from the worklog started on or after a date and time.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3IssueWorklogByIssueIdOrKeyOutputMetadataResolver.class)
  public void getRestApi3IssueWorklogByIssueIdOrKey(@Config RestConfiguration config, @Connection RestConnection connection,
                                                    
                                                                                       @DisplayName("Issue Id Or Key")
                                                                                       @Summary("The ID or key of the issue.")
                                                                                       String issueIdOrKey,
                                                    @Optional(defaultValue = "0")
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                 @DisplayName("Start At")
                                                                                 @Summary("The index of the first item to return in a page of results (page offset).")
                                                                                 Integer startAt,
                                                    @Optional(defaultValue = "1048576")
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                 @DisplayName("Max Results")
                                                                                 @Summary("The maximum number of items to return per page.")
                                                                                 Integer maxResults,
                                                    @Optional
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                 @DisplayName("Started After")
                                                                                 @Summary("The worklog start date and time, as a UNIX timestamp in milliseconds, after which worklogs are returned.")
                                                                                 Long startedAfter,
                                                    @Optional
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                
                                                    
                                                                                 @DisplayName("expand")
                                                                                 @Summary("Use [expand](#expansion) to include additional information about worklogs in the response.")
                                                                                 String expand,
                                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // For issueIdOrKey "PROJ-7" the path becomes /rest/api/3/issue/PROJ-7/worklog.
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog";
    // replaceAll reads issueIdOrKey as a replacement template: backslashes and dollar signs are
    // not copied literally, and null throws NullPointerException.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // Each Integer or Long is converted to text only when it is non-null. For example, startAt 0 is sent
    // as "0", while a null startedAfter passes null, so no value is produced for it. Calling
    // String.valueOf on a null Integer would instead produce the text "null". expand is passed
    // through unchanged.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
            .addQueryParam("startedAfter", startedAfter != null ? String.valueOf(startedAfter) : null)
            .addQueryParam("expand", expand);
    // The response timeout comes from the connector overrides in milliseconds, and the outcome is
    // left to the inherited doRequest, which receives the streaming helper and the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
