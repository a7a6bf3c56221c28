package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeDefaultByIdOutputMetadataResolver;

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
 * Returns the default workflow for a workflow scheme.
 */
public class GetRestApi3WorkflowschemeDefaultByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" placeholder; one shared immutable instance.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * MULTIMAP query format used for every request from this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the default workflow for a workflow scheme.
   *
   * @param config The configuration.
   * @param connection The Rest connection.
   * @param id The ID of the workflow scheme.
   * @param returnDraftIfExists Set to `true` to return the default workflow for the workflow scheme''s draft rather than scheme
   *        itself.
   * @param parameters Parameters object that contains all request parameters that are not part of the payload.
   * @param overrides Object containing overrides parameters for a dynamic configuration.
   * @param streamingHelper Streaming helper to manage large payloads.
   * @param callback Callback invoked with positive or negative results.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Default Workflow")
  @Summary("Returns the default workflow for a workflow scheme.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WorkflowschemeDefaultByIdOutputMetadataResolver.class)
  public void getRestApi3WorkflowschemeDefaultById(@Config RestConfiguration config,
                                                   @Connection RestConnection connection,
                                                   @DisplayName("id") @Summary("The ID of the workflow scheme.") Integer id,
                                                   @Optional(
                                                       defaultValue = "false") @DisplayName("Return Draft If Exists") @Summary("Set to `true` to return the default workflow for the workflow scheme''s draft rather than scheme itself.") boolean returnDraftIfExists,
                                                   @ParameterGroup(
                                                       name = "Request Parameters") NonEntityRequestParameters parameters,
                                                   @ParameterGroup(
                                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                                   StreamingHelper streamingHelper,
                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template whose "{id}" must match ID_PATTERN, followed by the fixed "/default" segment.
    String requestPath = "/rest/api/3/workflowscheme/{id}/default";
    // For id 7 the path becomes "/rest/api/3/workflowscheme/7/default"; a null id becomes "null"
    // in the path rather than raising here.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The builder is created with the query format set before any parameter is added.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                        HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");

    // Always present in the query as "true" or "false"; the primitive cannot be null.
    builder.addQueryParam("returnDraftIfExists", String.valueOf(returnDraftIfExists));

    // Uses the per-call timeout override; the result arrives only through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
