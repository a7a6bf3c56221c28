/*
 * Builds and sends a GET request that reads how one issue type maps to a workflow in the draft of
 * a workflow scheme. The operation fills the scheme id and the issue type into a path template
 * using two precompiled patterns. It then wraps the path in a RestRequestBuilder with the
 * connection's base URI and the caller's extra request parameters, and hands it to the inherited
 * doRequest. Nothing is returned directly: the JSON body and response attributes reach the caller
 * through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver;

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
 * Returns the issue type-workflow mapping for an issue type in a workflow
 * scheme's draft.
 */
public class GetRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOperation extends BaseRestOperation {

  /**
   * Matches the literal text "{id}" in the path template; the brace is escaped so the regex treats
   * it as a plain character, and compiling once in a static field lets every call reuse the
   * pattern.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Matches the literal "{issueType}" placeholder and, like ID_PATTERN, is compiled once and
   * shared by all calls.
   */
  private static final Pattern ISSUE_TYPE_PATTERN = Pattern.compile("\\{issueType}");

  /**
   * Query-parameter format applied to every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the issue type-workflow mapping for an issue type in a workflow
   * scheme's draft.
   * 
   * @param id        The ID of the workflow scheme that the draft belongs to.
   * @param issueType The ID of the issue type.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflow Scheme Draft Issue Type")
  @Summary("Returns the issue type-workflow mapping for an issue type in a workflow scheme's draft.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeDraftIssuetypeByIdIssueTypeOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeDraftIssuetypeByIdIssueType(@Config RestConfiguration config,
                                                                   @Connection RestConnection connection,
                                                                   @DisplayName("id") @Summary("The ID of the workflow scheme that the draft belongs to.") Integer id,
                                                                   @DisplayName("Issue Type") @Summary("The ID of the issue type.") String issueType,
                                                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                   StreamingHelper streamingHelper,
                                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template holds two placeholders, which the next two steps replace one at a time.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft/issuetype/{issueType}";
    // String.valueOf gives the Integer's decimal text, so id 10032 yields
    // ".../workflowscheme/10032/draft/issuetype/{issueType}"; a null id would become the text
    // "null".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // issueType carries no @Optional, so the runtime requires it; with "10001" the path becomes
    // ".../workflowscheme/10032/draft/issuetype/10001".
    requestPath = ISSUE_TYPE_PATTERN.matcher(requestPath).replaceAll(issueType);
    // The path must be fully substituted before this point, because the builder takes it as given
    // along with the base URI, the GET method and the user's parameters; the accept header asks
    // for JSON, matching the declared media type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // The response timeout comes from the per-call overrides, and the result arrives through
    // callback, which is why the method returns void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
