/*
 * Reads the workflow that one issue type is mapped to in a workflow scheme, and can read the
 * scheme's draft instead. Both the scheme id and the issue type are substituted into a path
 * template through two precompiled patterns. The draft choice always goes out as a query
 * parameter, because it is a primitive boolean with a default. The finished builder goes to the
 * inherited doRequest, whose JSON result comes back through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver;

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
 * Returns the issue type-workflow mapping for an issue type in a workflow
 * scheme.
 */
public class GetRestApi3WorkflowschemeIssuetypeByIdIssueTypeOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" placeholder; the static pattern is compiled once and reused by
   * every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Matches the literal "{issueType}" placeholder, shared in the same way as ID_PATTERN.
   */
  private static final Pattern ISSUE_TYPE_PATTERN = Pattern.compile("\\{issueType}");

  /**
   * Query-parameter format set on each builder created here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the issue type-workflow mapping for an issue type in a workflow
   * scheme.
   * 
   * @param id                  The ID of the workflow scheme.
   * @param issueType           The ID of the issue type.
   * @param returnDraftIfExists Returns the mapping from the workflow scheme's
   *                            draft rather than the workflow scheme, if set to
   *                            true.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflow Scheme Issue Type")
  @Summary("Returns the issue type-workflow mapping for an issue type in a workflow scheme.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeIssuetypeByIdIssueTypeOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeIssuetypeByIdIssueType(@Config RestConfiguration config,
                                                              @Connection RestConnection connection,
                                                              @DisplayName("id") @Summary("The ID of the workflow scheme.") Integer id,
                                                              @DisplayName("Issue Type") @Summary("The ID of the issue type.") String issueType,
                                                              @Optional(defaultValue = "false") @DisplayName("Return Draft If Exists") @Summary("Returns the mapping from the workflow scheme''s draft rather than the workflow scheme, if set to true.") boolean returnDraftIfExists,
                                                              @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                              StreamingHelper streamingHelper,
                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Unlike the draft-specific operation, this path has no "draft" segment; draft lookup is
    // requested through the query string instead.
    String requestPath = "/rest/api/3/workflowscheme/{id}/issuetype/{issueType}";
    // For id 10032 this gives "/rest/api/3/workflowscheme/10032/issuetype/{issueType}"; the order
    // of the two replacements does not matter, since the placeholders do not overlap.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // issueType is mandatory (no @Optional); with "10002" the path ends in "/issuetype/10002".
    requestPath = ISSUE_TYPE_PATTERN.matcher(requestPath).replaceAll(issueType);
    // The builder receives the already-substituted path, the base URI from the connection, GET,
    // and the user's extra parameters; the accept header requests JSON.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("returnDraftIfExists", String.valueOf(returnDraftIfExists));
    // The timeout comes from the per-call overrides; the response and its attributes are delivered
    // through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
