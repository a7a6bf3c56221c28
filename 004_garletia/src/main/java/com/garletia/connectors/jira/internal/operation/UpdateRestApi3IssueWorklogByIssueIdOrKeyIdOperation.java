/*
 * Updates an existing worklog with a PUT to /rest/api/3/issue/{issueIdOrKey}/worklog/{id} and
 * returns the server's JSON reply as a stream through the CompletionCallback. The method fills the
 * two path placeholders, then adds five query parameters taken from its optional arguments
 * alongside the caller's own request parameters. It sets JSON content-type and accept headers,
 * attaches the streamed worklog body, and dispatches through the inherited doRequest. Input and
 * output metadata resolvers describe the body and result types for design-time tooling. When the
 * caller leaves optional parameters unset, the declared defaults apply: notifyUsers true,
 * adjustEstimate AUTO and overrideEditableFlag false.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueWorklogByIssueIdOrKeyIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueWorklogByIssueIdOrKeyIdOutputMetadataResolver;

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

public class UpdateRestApi3IssueWorklogByIssueIdOrKeyIdOperation extends
    BaseRestOperation {
    /**
     * The brace is escaped because an unescaped "{" begins a regex quantifier. The pattern is
     * compiled once and shared by every invocation.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
    /**
     * Requires the literal text "{id}", so it never matches inside the issue placeholder even
     * though that name also contains "Id".
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
        RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The OutputResolver describes the returned worklog's structure to tooling. At run time the
     * method still returns nothing and delivers the stream through the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Worklog")
    @Summary("Updates a worklog.\n\n" +
        "Time tracking must be enabled in Jira, otherwise this operation returns an error.")
    @MediaType(value = "application/json")
    @OutputResolver(output = UpdateRestApi3IssueWorklogByIssueIdOrKeyIdOutputMetadataResolver.class)
    public void updateRestApi3IssueWorklogByIssueIdOrKeyId(@Config RestConfiguration
        config,
        @Connection RestConnection connection,
        @DisplayName("Issue Id Or Key")
        @Summary("The ID or key the issue.")
        String issueIdOrKey,
        @DisplayName("id")
        @Summary("The ID of the worklog.")
        String id,
        @Optional(defaultValue = "true")
        @DisplayName("Notify Users")
        @Summary("Whether users watching the issue are notified by email.")
        boolean notifyUsers,
        @Optional(defaultValue = "AUTO")
        @DisplayName("Adjust Estimate")
        @Summary("Defines how to update the issue's time estimate, the options are:\n\n" +
            "*  `new` Sets the estimate to a specific value, defined in...")
        AdjustEstimateEnum adjustEstimate,
        @Optional
        @DisplayName("New Estimate")
        @Summary("The value to set as the issue''s remaining time estimate, as days (\\#d), hours (\\#h), or minutes (\\#m or \\#). For example, *2d*.")
        String newEstimate,
        @Optional
        @DisplayName("expand")
        @Summary("Use [expand](#expansion) to include additional information about worklogs in the response.")
        String expand,
        @Optional(defaultValue = "false")
        @DisplayName("Override Editable Flag")
        @Summary("Whether the worklog should be added to the issue even if the issue is not editable. For example, because the issue is closed.")
        boolean overrideEditableFlag,
        @Content(primary = true)
        @DisplayName("Body")
        @Summary("Details of a worklog.")
        @TypeResolver(UpdateRestApi3IssueWorklogByIssueIdOrKeyIdInputMetadataResolver.class)
        TypedValue<InputStream> worklogContent,
        @ParameterGroup(name = "Request Parameters")
        EntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes>
        callback) {
        // The template must hold both placeholders. They are replaced in two passes before the
        // builder is created, because the builder takes the finished path.
        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog/{id}";
        // An issue key "ABC-1" and worklog id "10100" yield
        // "/rest/api/3/issue/ABC-1/worklog/10100". A null value for either makes replaceAll throw
        // NullPointerException before any request exists.
        requestPath =
            ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
        requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
        // notifyUsers and overrideEditableFlag are primitives, so they are always sent, as
        // "true"/"false" via String.valueOf; with defaults that gives notifyUsers "true" and
        // overrideEditableFlag "false". adjustEstimate is converted to its wire text through
        // getValue, and the null check keeps an unset enum from throwing, passing null instead.
        // newEstimate (for example "2d") and expand go in as given, null when unset.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.PUT, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .addQueryParam("notifyUsers", String.valueOf(notifyUsers))
                .addQueryParam("adjustEstimate",
                    adjustEstimate != null ? adjustEstimate.getValue() : null)
                .addQueryParam("newEstimate", newEstimate)
                .addQueryParam("expand", expand)
                .addQueryParam("overrideEditableFlag",
                    String.valueOf(overrideEditableFlag))
                .setBody(worklogContent, overrides.getStreamingType());
        // Dispatches with config, connection and the per-call timeout in milliseconds. The JSON
        // reply returns through the InputStream callback rather than a return value.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
