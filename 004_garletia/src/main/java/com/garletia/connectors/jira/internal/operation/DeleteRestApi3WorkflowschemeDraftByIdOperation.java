/*
 * Sends an HTTP DELETE for the draft of a workflow scheme and reports completion through a
 * callback whose result type is String. Only the scheme ID is put into the path, and no header or
 * query parameter is added beyond the caller's request parameters. The builder goes to the
 * inherited doVoidRequest, which, unlike doRequest, is not given the configuration.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3WorkflowschemeDraftByIdOperation extends BaseRestOperation {

  /**
   * Escaped because { is a regex metacharacter; compiled once and shared by every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * Query parameter layout given to this operation's builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declared as text/plain with a String callback and no output resolver, unlike the sibling
   * operations that stream JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Workflow Scheme Draft")
  @Summary("Deletes a draft workflow scheme.")
  @MediaType("text/plain")
  public void deleteRestApi3WorkflowschemeDraftById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the active workflow scheme that the draft was created from.") Integer id,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper,
      final CompletionCallback<String, HttpResponseAttributes> callback) {
    // The id here is the active scheme the draft was created from, not a draft ID. For example,
    // 10000 gives /rest/api/3/workflowscheme/10000/draft.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft";

    // build parameterized request path
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // build request
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // No accept header is set before this call; the configuration is not passed, only the
    // connection, timeout and streaming helper.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
