/*
 * Sends the caller's JSON description of workflow transition rule changes as the body of a PUT to
 * a fixed rule configuration path. No path values are substituted, so the builder is created
 * straight from the base URI and the constant path. It then gets the shared query format, JSON
 * headers and the streamed body. The inherited doRequest runs the request, and the response stream
 * and HttpResponseAttributes come back through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowRuleConfigInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WorkflowRuleConfigOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class UpdateRestApi3WorkflowRuleConfigOperation extends BaseRestOperation {

  /**
   * Set on every builder from this class so all its requests format query parameters the same way.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Throws lists the error types the operation may raise. The output resolver describes the JSON
   * reply. The TypeResolver on the Body parameter describes the expected update payload.
   * Connection provides the base URI, and the Connector Overrides group provides the timeout and
   * the streaming type.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Workflow Transition Rule Configurations")
  @Summary("Updates configuration of workflow transition rules.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3WorkflowRuleConfigOutputMetadataResolver.class)
  public void updateRestApi3WorkflowRuleConfig(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @Content(primary = true) @DisplayName("Body") @Summary("Details about a workflow configuration update request.") @TypeResolver(UpdateRestApi3WorkflowRuleConfigInputMetadataResolver.class) TypedValue<InputStream> workflowTransitionRulesUpdateContent,
                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so it goes to the builder unchanged.
    String requestPath = "/rest/api/3/workflow/rule/config";

    // Both headers declare JSON, one for the body sent and one for the reply wanted. setBody takes
    // the body as a stream, with the streaming mode taken from overrides.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(workflowTransitionRulesUpdateContent, overrides.getStreamingType());
    // Because the method is void, callers see the result only when doRequest completes callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
