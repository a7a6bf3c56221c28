/*
 * Updates one remote link on an issue with a PUT to
 * /rest/api/3/issue/{issueIdOrKey}/remotelink/{linkId}. Both identifiers are spliced into the path
 * template in turn. The finished path goes into a RestRequestBuilder along with the connection's
 * base URI, the caller's request parameters, JSON content-type and accept headers, and the
 * streamed body. The inherited doRequest then sends it. The response body returns as an
 * InputStream through the CompletionCallback rather than as a return value. The placeholder
 * patterns and query format are static and shared across all calls.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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

public class UpdateRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdOperation extends
    BaseRestOperation {
    /**
     * Matches only the literal issue placeholder. The leading brace is escaped so the regex engine
     * does not read it as the start of a quantifier.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
    /**
     * A separate pattern, so each placeholder is filled independently and in a fixed order after
     * the issue value.
     */
    private static final Pattern LINK_ID_PATTERN = Pattern.compile("\\{linkId}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
        RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Declared application/json because the streamed response from doRequest becomes the
     * operation's payload through the InputStream callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Remote Issue Link")
    @Summary("Updates a remote issue link for an issue.\n\n" +
        "Note: Fields without values in the request are set to null.")
    @MediaType(value = "application/json")
    public void updateRestApi3IssueRemotelinkByIssueIdOrKeyLinkId(@Config
        RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Issue Id Or Key")
        @Summary("The ID or key of the issue.")
        String issueIdOrKey,
        @DisplayName("Link Id")
        @Summary("The ID of the remote issue link.")
        String linkId,
        @Content(primary = true)
        @DisplayName("Body")
        @Summary("Details of a remote issue link.")
        @TypeResolver(UpdateRestApi3IssueRemotelinkByIssueIdOrKeyLinkIdInputMetadataResolver.class)
        TypedValue<InputStream> remoteIssueLinkRequestContent,
        @ParameterGroup(name = "Request Parameters")
        EntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes>
        callback) {
        // The template contains both placeholders, and both must be filled before the path reaches
        // the builder.
        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/remotelink/{linkId}";
        // Values are inserted as supplied. An issue key "ABC-1" and link id "10000" yield
        // "/rest/api/3/issue/ABC-1/remotelink/10000". A null value makes replaceAll throw
        // NullPointerException, since the template always contains the placeholder.
        requestPath =
            ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
        requestPath = LINK_ID_PATTERN.matcher(requestPath).replaceAll(linkId);
        // The content-type header describes the streamed body, while accept requests the JSON
        // reply that doRequest hands back. Query parameters come only from the caller's request
        // parameter group.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.PUT, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .setBody(remoteIssueLinkRequestContent,
                    overrides.getStreamingType());
        // Unlike the void variant, doRequest also receives config. The timeout is the per-call
        // override in milliseconds, and the result arrives through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
