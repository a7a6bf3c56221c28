/*
 * Sends a POST that adds a worklog to one issue, built from a path template, seven query values
 * and a streamed JSON body. The issue reference is put into the path first. A RestRequestBuilder
 * then gathers the method, headers, query values and body, and the inherited doRequest runs the
 * call and reports through the callback. Each invocation builds its own path string and builder,
 * so only the two static constants are shared between calls.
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
import com.garletia.connectors.jira.api.metadata.AdjustEstimateEnum;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueWorklogByIssueIdOrKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueWorklogByIssueIdOrKeyOutputMetadataResolver;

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

/**
 * Holds a single connector operation and has no instance fields; the HTTP work is done by the
 * inherited doRequest.
 */
public class CreateRestApi3IssueWorklogByIssueIdOrKeyOperation extends BaseRestOperation {

    /**
     * Compiled once and reused; the backslash keeps the opening brace literal, so the pattern
     * matches the exact text {issueIdOrKey} in the path template.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
    /**
     * Query value format set on every builder this class creates; the other operations shown
     * alongside it use the same MULTIMAP value.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Add Worklog")
    @Summary("Adds a worklog to an issue.\n\nTime tracking must be enabled in Jira, otherwise this operation returns an error.")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3IssueWorklogByIssueIdOrKeyOutputMetadataResolver.class)
    public void createRestApi3IssueWorklogByIssueIdOrKey(@Config RestConfiguration config,
                                                  @Connection RestConnection connection,					@DisplayName("Issue Id Or Key") @Summary("The ID or key the issue.")
                    String issueIdOrKey,					@Optional(defaultValue = "true")
                    @DisplayName("Notify Users") @Summary("Whether users watching the issue are notified by email.")
                    boolean notifyUsers,					@Optional(defaultValue = "AUTO")
                    @DisplayName("Adjust Estimate") @Summary("Defines how to update the issue's time estimate, the options are:\n" +
            "\n" +
            "*  `new` Sets the estimate to a specific value, defined in...")                     AdjustEstimateEnum adjustEstimate,					@Optional
                    @DisplayName("New Estimate") @Summary("The value to set as the issue''s remaining time estimate, as days (\\#d), hours (\\#h), or minutes (\\#m or \\#). For example, *2d*.")
                     String newEstimate,					@Optional
                    @DisplayName("Reduce By") @Summary("The amount to reduce the issue''s remaining estimate by, as days (\\#d), hours (\\#h), or minutes (\\#m). For example, *2d*.")
                     String reduceBy,					@Optional
                    @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about work logs in the response.")
                     String expand,					@Optional(defaultValue = "false")
                    @DisplayName("Override Editable Flag") @Summary("Whether the worklog entry should be added to the issue even if the issue is not editable, because jira.issue.")
                    boolean overrideEditableFlag,					@Content(primary = true)
						@DisplayName("Body") @Summary("Details of a worklog.") @TypeResolver(CreateRestApi3IssueWorklogByIssueIdOrKeyInputMetadataResolver.class)
                    TypedValue<InputStream> worklogContent,
                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                    StreamingHelper streamingHelper,
                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Path Parameters
        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog";
                
                // This must run before the builder is created, because the builder receives the
                // finished path. For example, issueIdOrKey PROJ-12 turns
                // /rest/api/3/issue/{issueIdOrKey}/worklog into /rest/api/3/issue/PROJ-12/worklog;
                // the template holds the placeholder once, so exactly one replacement happens.
                requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath)
                        .replaceAll(issueIdOrKey);
                
        // notifyUsers and overrideEditableFlag are primitives, so String.valueOf always yields
        // true or false and both flags are always passed. adjustEstimate is mapped through
        // getValue(), and the null check turns a null enum into a null argument instead of a
        // NullPointerException. newEstimate, reduceBy and expand are passed exactly as given,
        // including null when omitted. The body stream is attached with the streaming type chosen
        // in the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
								.setQueryParamFormat(QUERY_PARAM_FORMAT)
								.addHeader("content-type", "application/json").addHeader("accept", "application/json")
								.addQueryParam("notifyUsers", String.valueOf(notifyUsers))
								.addQueryParam("adjustEstimate", adjustEstimate != null ? adjustEstimate.getValue() : null)
								.addQueryParam("newEstimate", newEstimate)
								.addQueryParam("reduceBy", reduceBy)
								.addQueryParam("expand", expand)
								.addQueryParam("overrideEditableFlag", String.valueOf(overrideEditableFlag))
								.setBody(worklogContent, overrides.getStreamingType());

        // The response timeout comes from the overrides group in milliseconds; the streaming
        // helper and callback are handed on, so the outcome reaches the caller only through the
        // callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
