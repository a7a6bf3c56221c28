/*
 * Sends a workflows.stepFailed call to the Slack Web API as a non-blocking Mule SDK operation. The
 * workflow step execute id and an error object become query parameters on a GET request against
 * the connection's base URI. The inherited doRequest executes the request and completes the
 * callback with the response stream and HTTP attributes. Output metadata comes from
 * GetWorkflowsstepFailedOutputMetadataResolver.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetWorkflowsstepFailedOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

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
 * Uses SlackRestOperation for the request mechanics. This class supplies only the stepFailed path
 * and its two query parameters.
 */
public class GetWorkflowsstepFailedOperation extends SlackRestOperation {

    /**
     * Static MULTIMAP format shared across calls. It is set before the two query parameters are
     * added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    // ============ Operation implementation ============

    /**
     * Indicate that an app's step in a workflow failed to execute.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Workflows step Failed")
    @Summary("Indicate that an app's step in a workflow failed to execute.")
    @MediaType("application/json")
    @OutputResolver(output = GetWorkflowsstepFailedOutputMetadataResolver.class)
    public void getWorkflowsstepFailed(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Workflow step execute ID") @Summary("Context identifier that maps to the correct workflow step execution.") String workflowStepExecuteId,
            @DisplayName("error") @Summary("JSON-based object with a `message` property that contains a human-readable error message.") String error,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Relative endpoint path, combined with the connection's base URI by the builder.
        final String requestPath = "/workflows.stepFailed";

        // Neither parameter is @Optional, so the runtime requires both. The error object with its
        // message property is expected as an already-encoded JSON string, because the code
        // forwards it unchanged as the error query value. workflowStepExecuteId maps to
        // workflow_step_execute_id. Extra user parameters come in through the constructor.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("workflow_step_execute_id", workflowStepExecuteId)
                .addQueryParam("error", error);

        // The timeout comes from the Connector Overrides group, in milliseconds. The callback
        // passed here is the only route for the response or a failure.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
