package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeDraftByIdOutputMetadataResolver;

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
 * Returns the draft workflow scheme for an active workflow scheme.
 */
public class GetRestApi3WorkflowschemeDraftByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" placeholder; compiled once and shared.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * MULTIMAP format is kept for consistency even though this operation adds no query parameters of
   * its own; it still applies to any carried in by parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the draft workflow scheme for an active workflow scheme.
   *
   * @param config The configuration.
   * @param connection The Rest connection.
   * @param id The ID of the active workflow scheme that the draft was created from.
   * @param parameters Parameters object that contains all request parameters that are not part of the payload.
   * @param overrides Object containing overrides parameters for a dynamic configuration.
   * @param streamingHelper Streaming helper to manage large payloads.
   * @param callback Callback invoked with positive or negative results.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflow Scheme Draft")
  @Summary("Returns the draft workflow scheme for an active workflow scheme.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeDraftByIdOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeDraftById(@Config RestConfiguration config,
                                                 @Connection RestConnection connection,
                                                 @DisplayName("id") @Summary("The ID of the active workflow scheme that the draft was created from.") Integer id,
                                                 @ParameterGroup(
                                                     name = "Request Parameters") NonEntityRequestParameters parameters,
                                                 @ParameterGroup(
                                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                                 StreamingHelper streamingHelper,
                                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template whose "{id}" must match ID_PATTERN; "/draft" follows the scheme ID.
    String requestPath = "/rest/api/3/workflowscheme/{id}/draft";
    // For id 7 the path is "/rest/api/3/workflowscheme/7/draft"; a null id becomes the text
    // "null".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // Only the accept header is added here; any other headers or query values come from the
    // parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                        HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");

    // Timeout comes from the overrides group; the outcome goes to the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
