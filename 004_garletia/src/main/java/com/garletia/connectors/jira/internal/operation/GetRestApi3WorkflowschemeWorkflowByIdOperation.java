/*
 * Defines one connector operation that reads the workflow-to-issue-type mappings of a workflow
 * scheme with an HTTP GET. The operation method puts the scheme id into the path template, builds
 * a RestRequestBuilder on the connection's base URI, adds a JSON accept header and two query
 * params, then hands the builder and the response timeout from the overrides to the inherited
 * doRequest. Nothing is returned directly: the response body stream and its HTTP attributes reach
 * the flow through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowschemeWorkflowByIdOutputMetadataResolver;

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
 * Adds no instance fields; besides the operation method its only members are two static constants,
 * and the request itself is carried out by doRequest from BaseRestOperation.
 */
public class GetRestApi3WorkflowschemeWorkflowByIdOperation extends BaseRestOperation {
    /**
     * Compiled once and shared by all calls; it matches the literal text {id}, with the opening
     * brace escaped so the regex engine does not read it as the start of a repetition count.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * Shared query format for every request this class builds, set on each new builder before any
     * query param is added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Mule injects the config and connection. The id has no Optional annotation, so it must be
     * supplied; workflowName may arrive as null, and returnDraftIfExists falls back to false.
     * Since id is an Integer, its text holds only digits and perhaps a minus sign, so it can go
     * straight into replaceAll without quoteReplacement: id 10032 turns the template into
     * /rest/api/3/workflowscheme/10032/workflow.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Workflow")
    @Summary("Returns the workflow-issue type mappings for a workflow scheme.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3WorkflowschemeWorkflowByIdOutputMetadataResolver.class)
    public void getRestApi3WorkflowschemeWorkflowById(@Config RestConfiguration config, @Connection RestConnection connection,
                                                      @DisplayName("id")
                                                      @Summary("The ID of the workflow scheme.")
                                                      Integer id,
                                                      @Optional
                                                      @DisplayName("Workflow Name")
                                                      @Summary("The name of a workflow in the scheme. Limits the results to the workflow-issue type mapping for the specified workflow.")
                                                      String workflowName,
                                                      @Optional(defaultValue = "false")
                                                      @DisplayName("Return Draft If Exists")
                                                      @Summary("Returns the mapping from the workflow scheme''s draft rather than the workflow scheme, if set to true.")
                                                      boolean returnDraftIfExists,
                                                      @ParameterGroup(name = "Request Parameters")
                                                      NonEntityRequestParameters parameters,
                                                      @ParameterGroup(name = "Connector Overrides")
                                                      ConfigurationOverrides overrides,
                                                      StreamingHelper streamingHelper,
                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Request template
        String requestPath = "/rest/api/3/workflowscheme/{id}/workflow";
        // Path params
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
        // Builds the request
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
        // Set right after construction, so the format is already in place when the addQueryParam
        // calls below run.
        builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Header params and their default values
        builder.addHeader("accept", "application/json");
        // Query params
        builder.addQueryParam("workflowName", workflowName);
        // The flag is a primitive boolean, so it can never be null and String.valueOf yields only
        // true or false; this argument is therefore always a real value, whereas workflowName
        // above is handed over as given, null included.
        builder.addQueryParam("returnDraftIfExists", String.valueOf(returnDraftIfExists));
        // Performs the request
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
