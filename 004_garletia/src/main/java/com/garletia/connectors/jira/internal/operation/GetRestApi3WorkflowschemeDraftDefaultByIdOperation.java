package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeDraftDefaultByIdOutputMetadataResolver;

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
 * Returns the default workflow for a workflow scheme's draft.
 */
public class GetRestApi3WorkflowschemeDraftDefaultByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" placeholder; one shared immutable instance.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * MULTIMAP format; this operation adds no query parameters itself, so it affects only those from
   * the parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the default workflow for a workflow scheme's draft.
   *
   * @param config The configuration.
   * @param connection The Rest connection.
   * @param id The ID of the workflow scheme that the draft belongs to.
   * @param parameters Parameters object that contains all request parameters that are not part of the payload.
   * @param overrides Object containing overrides parameters for a dynamic configuration.
   * @param streamingHelper Streaming helper to manage large payloads.
   * @param callback Callback invoked with positive or negative results.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Draft Default Workflow")
  @Summary("Returns the default workflow for a workflow scheme's draft.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeDraftDefaultByIdOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeDraftDefaultById(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @DisplayName("id") @Summary("The ID of the workflow scheme that the draft belongs to.") Integer id,
                                                        @ParameterGroup(
                                                            name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(
                                                            name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template whose "{id}" must match ID_PATTERN, followed by the fixed "/draft/default"
    // segments.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft/default";
    // For id 7 the path is "/rest/api/3/workflowscheme/7/draft/default"; a null id becomes "null"
    // in the path.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // Builds a GET request with a JSON accept header; the query format is set before any use.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                        HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");

    // Sends the request with the per-call timeout; success or error is delivered only through the
    // callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
