/*
 * Sends a workflows.updateStep call to the Slack Web API as a non-blocking Mule SDK operation. The
 * method turns a required workflow step edit id and four optional values into query parameters on
 * a GET request built from the connection's base URI: step name, outputs, inputs and step image
 * URL. The inherited doRequest executes the request and completes the callback with the response
 * stream and HTTP attributes. GetWorkflowsupdateStepOutputMetadataResolver supplies output
 * metadata, and RequestErrorTypeProvider types errors.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetWorkflowsupdateStepOutputMetadataResolver;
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
 * Subclasses SlackRestOperation to reuse doRequest. This class contributes only the updateStep
 * path and five parameter mappings.
 */
public class GetWorkflowsupdateStepOperation extends SlackRestOperation {

    /**
     * Static MULTIMAP format, the same for every invocation. It is set on the builder before any
     * of the five query parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    // ============ Operation implementation ============

    /**
     * Update the configuration for a workflow extension step.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Workflows update Step")
    @Summary("Update the configuration for a workflow extension step.")
    @MediaType("application/json")
    @OutputResolver(output = GetWorkflowsupdateStepOutputMetadataResolver.class)
    public void getWorkflowsupdateStep(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @Optional @DisplayName("Step name") @Summary("Optional field used to override the step name that is shown in the Workflow Builder.") String stepName,
            @Optional @DisplayName("outputs") @Summary("JSON array of output objects used during step execution.") String outputs,
            @DisplayName("Workflow step edit ID") @Summary("Context identifier provided with `view_submission` payloads used to call back to `workflows.updateStep`.") String workflowStepEditId,
            @Optional @DisplayName("inputs") @Summary("JSON key-value map of inputs required from a user during configuration.") String inputs,
            @Optional @DisplayName("Step image URL") @Summary("Optional field used to override the app image that is shown in the Workflow Builder.") String stepImageUrl,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Appended to the connection's base URI, with the camel-cased updateStep segment kept as
        // it is.
        final String requestPath = "/workflows.updateStep";

        // Query parameters are added in the order the method declares them, not grouped by
        // required and optional. Only workflowStepEditId lacks @Optional. outputs and inputs are
        // JSON carried as plain strings, so the caller must encode them beforehand. Each Java name
        // maps to a snake_case key, for example stepImageUrl becomes step_image_url. Optional
        // values are forwarded without null checks.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("step_name", stepName)
                .addQueryParam("outputs", outputs)
                .addQueryParam("workflow_step_edit_id", workflowStepEditId)
                .addQueryParam("inputs", inputs)
                .addQueryParam("step_image_url", stepImageUrl);

        // The per-call timeout is taken from the overrides, in milliseconds. The response reaches
        // the flow only through the callback handed to doRequest.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
