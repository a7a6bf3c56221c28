/*
 * Sends a workflows.stepCompleted call to the Slack Web API as a non-blocking Mule SDK operation.
 * A workflow step execute id and optional outputs are placed as query parameters on a GET request
 * built from the connection's base URI. The inherited doRequest sends the request and completes
 * the callback with the response stream and HTTP attributes.
 * GetWorkflowsstepCompletedOutputMetadataResolver describes the output, and
 * RequestErrorTypeProvider describes the errors.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetWorkflowsstepCompletedOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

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
 * Extends SlackRestOperation to reuse its doRequest. The class adds only the endpoint path and two
 * parameter mappings.
 */
public class GetWorkflowsstepCompletedOperation extends SlackRestOperation {

    /**
     * Shared, static MULTIMAP format. It is applied before workflow_step_execute_id and outputs
     * are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    // ============ Operation implementation ============

    /**
     * Indicate that an app's step in a workflow completed execution.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Workflows step Completed")
    @Summary("Indicate that an app's step in a workflow completed execution.")
    @MediaType("application/json")
    @OutputResolver(output = GetWorkflowsstepCompletedOutputMetadataResolver.class)
    public void getWorkflowsstepCompleted(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Workflow step execute ID") @Summary("Context identifier that maps to the correct workflow step execution.") String workflowStepExecuteId,
            @Optional @DisplayName("outputs") @Summary("Key-value object of outputs from your step.") String outputs,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The mixed-case segment stepCompleted is part of the endpoint name and is appended to the
        // connection's base URI unchanged.
        final String requestPath = "/workflows.stepCompleted";

        // workflowStepExecuteId is required and is sent as workflow_step_execute_id. outputs is
        // optional and typed as String, so a key-value object must be serialized by the caller
        // before it is passed in. No parsing or checking happens here, and an unset outputs is
        // passed to addQueryParam as it is.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("workflow_step_execute_id", workflowStepExecuteId)
                .addQueryParam("outputs", outputs);

        // The timeout is read from the overrides on each call. Completion, successful or failed,
        // is signalled through the callback given to doRequest.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
