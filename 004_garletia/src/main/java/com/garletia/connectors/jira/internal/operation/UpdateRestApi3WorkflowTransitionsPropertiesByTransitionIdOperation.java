/*
 * Sends a PUT that updates one property on a workflow transition, combining a path value, three
 * query values and a JSON body. The Integer transitionId is turned into text and put into the path
 * template. key, workflowName and the optional workflowMode become query parameters. The builder
 * then gets the shared query format, JSON headers and the caller's body stream, and the inherited
 * doRequest executes it, returning the response stream and HttpResponseAttributes through the
 * completion callback. The path is finished before the builder is created, because the builder
 * takes the path at construction.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.WorkflowModeEnum;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowTransitionsPropertiesByTransitionIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class UpdateRestApi3WorkflowTransitionsPropertiesByTransitionIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {transitionId}. The opening brace is escaped so the regex engine does
   * not read it as a repetition count. The Pattern is compiled once because it is immutable and
   * reused.
   */
  private static final Pattern TRANSITION_ID_PATTERN = Pattern.compile("\\{transitionId}");

  /**
   * Shared by every request from this class, so key, workflowName and workflowMode are added using
   * one fixed query format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Here transitionId is an Integer, not a String like the ids in the version operations.
   * workflowMode is the only parameter marked Optional. key and workflowName carry no Optional
   * mark, so the extension model treats them as required. The resolvers describe the JSON body and
   * the JSON response.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Workflow Transition Property")
  @Summary("Updates a workflow transition by changing the property value.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3WorkflowTransitionsPropertiesByTransitionIdOutputMetadataResolver.class)
  public void updateRestApi3WorkflowTransitionsPropertiesByTransitionId(@Config RestConfiguration config,
                                                                        @Connection RestConnection connection,
                                                                        @DisplayName("Transition Id") @Summary("The ID of the transition. To get the ID, view the workflow in text mode in the Jira admin settings.") Integer transitionId,
                                                                        @DisplayName("key") @Summary("The key of the property being updated, also known as the name of the property.") String key,
                                                                        @DisplayName("Workflow Name") @Summary("The name of the workflow that the transition belongs to.") String workflowName,
                                                                        @Optional @DisplayName("Workflow Mode") @Summary("The workflow status. Set to `live` for inactive workflows or `draft` for draft workflows. Active workflows cannot be edited.") WorkflowModeEnum workflowMode,
                                                                        @Content(primary = true) @DisplayName("Body") @Summary("Details about the server Jira is running on.") @TypeResolver(UpdateRestApi3WorkflowTransitionsPropertiesByTransitionIdInputMetadataResolver.class) TypedValue<InputStream> workflowTransitionPropertyContent,
                                                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper,
                                                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The template holds one placeholder, which the next line fills.
    String requestPath = "/rest/api/3/workflow/transitions/{transitionId}/properties";
    // replaceAll needs a String, so the Integer is converted with String.valueOf. For transitionId
    // 42 the path becomes /rest/api/3/workflow/transitions/42/properties.
    requestPath = TRANSITION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(transitionId));

    // The JSON content-type matches the body set last in this chain, and accept asks for a JSON
    // reply.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("key", key)
        .addQueryParam("workflowName", workflowName)
        .addQueryParam("workflowMode", workflowMode != null ? workflowMode.getValue() : null)
        .setBody(workflowTransitionPropertyContent, overrides.getStreamingType());
    // The response timeout in milliseconds comes from overrides. The result leaves this method
    // only through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
