/*
 * Retrieves a single worklog of an issue with a GET request whose path carries two identifiers.
 * The method substitutes the issue identifier first and then the worklog id into the template. It
 * adds an optional expand query parameter and a JSON accept header, and passes the result to the
 * inherited doRequest with the override timeout, the streaming helper and the callback. The two
 * compiled patterns and the query format are static and shared by every call.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueWorklogByIssueIdOrKeyIdOutputMetadataResolver;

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

public class GetRestApi3IssueWorklogByIssueIdOrKeyIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {issueIdOrKey}; it cannot match the {id} placeholder.
   */
  private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("" + '\\' + '{' + "issueIdOrKey}");
  /**
   * Matches the literal {id}. It cannot match {issueIdOrKey}, whose text differs from it at the
   * character after the i.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("" + '\\' + '{' + "id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Both path values are required, while expand is optional and may be null. For example,
   * issueIdOrKey "10002" and id "100" give /rest/api/3/issue/10002/worklog/100.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Worklog")
  @Summary("Returns a worklog.\n" +
      "\n" +
      "Time tracking must be enabled in Jira, otherwise this operation returns an error.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3IssueWorklogByIssueIdOrKeyIdOutputMetadataResolver.class)
  public void getRestApi3IssueWorklogByIssueIdOrKeyId(@Config RestConfiguration config, @Connection RestConnection connection,
                                                      
                                                                                         @DisplayName("Issue Id Or Key")
                                                                                         @Summary("The ID or key of the issue.")
                                                                                         String issueIdOrKey,
                                                      
                                                                                         @DisplayName("id")
                                                                                         @Summary("The ID of the worklog.")
                                                                                         String id,
                                                      @Optional
                                                      
                                                                                
                                                      
                                                                                
                                                      
                                                                                
                                                      
                                                                                
                                                      
                                                                                 @DisplayName("expand")
                                                                                 @Summary("Use [expand](#expansion) to include additional information about work logs in the response.")
                                                                                 String expand,
                                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog/{id}";
    // The issue placeholder is filled first. Because the second substitution then scans the whole
    // path, an issueIdOrKey that itself contains the text {id} would also be replaced by the
    // worklog id.
    requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
    // The same replaceAll rules apply to id: backslashes and dollar signs are read as template
    // syntax, and a null value throws NullPointerException.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // expand is the only query parameter and is passed unchanged, null included; the accept header
    // asks for a JSON body.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("expand", expand);
    // The request, the response timeout from the overrides, the streaming helper and the callback
    // are all handed to the inherited doRequest; this method does nothing after the call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
