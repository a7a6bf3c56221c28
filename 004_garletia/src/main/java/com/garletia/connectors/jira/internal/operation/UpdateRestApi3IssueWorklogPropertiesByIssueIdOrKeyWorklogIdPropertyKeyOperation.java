/*
 * Sets a custom property on one worklog with a PUT to
 * /rest/api/3/issue/{issueIdOrKey}/worklog/{worklogId}/properties/{propertyKey}. Three
 * placeholders are filled in order: issue, worklog, then property key. Only the property key
 * passes through TransformUtils.encodePathSegment before insertion. The finished path goes into a
 * RestRequestBuilder with the connection's base URI, the caller's request parameters, JSON headers
 * and the streamed body. The inherited doRequest sends it and returns the reply as an InputStream
 * through the CompletionCallback.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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

public class UpdateRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKeyOperation
    extends BaseRestOperation {
    /**
     * The opening brace is escaped so the regex reads it literally instead of as a quantifier.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");
    /**
     * Matches only the exact worklog placeholder text. It is shared by all calls because compiled
     * patterns are immutable.
     */
    private static final Pattern WORKLOG_ID_PATTERN = Pattern.compile("\\{worklogId}");
    /**
     * Used last, after both identifiers are in place. Its replacement value is the encoded key
     * rather than the raw one.
     */
    private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
        RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Unlike neighbouring operations, the body has no TypeResolver, so no input type is described
     * for it. The content is handed to the builder without any type declared.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Set Worklog Property")
    @Summary("Sets the value of a worklog property. Use this operation to store custom data against the worklog.")
    @MediaType(value = "application/json")
    public void updateRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdPropertyKey(@Config
        RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Issue Id Or Key")
        @Summary("The ID or key of the issue.")
        String issueIdOrKey,
        @DisplayName("Worklog Id")
        @Summary("The ID of the worklog.")
        String worklogId,
        @DisplayName("Property Key")
        @Summary("The key of the issue property. The maximum length is 255 characters.")
        String propertyKey,
        @Content(primary = true)
        @DisplayName("Body")
        TypedValue<InputStream> content,
        @ParameterGroup(name = "Request Parameters")
        EntityRequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
        ConfigurationOverrides overrides,
        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes>
        callback) {
        // The template holds three placeholders, and each must be replaced before the path reaches
        // the builder.
        String requestPath =
            "/rest/api/3/issue/{issueIdOrKey}/worklog/{worklogId}/properties/{propertyKey}";
        // The issue and worklog identifiers are inserted exactly as supplied. "ABC-1" and "10100"
        // turn the front of the path into "/rest/api/3/issue/ABC-1/worklog/10100". A null for
        // either throws NullPointerException from replaceAll.
        requestPath =
            ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
        requestPath = WORKLOG_ID_PATTERN.matcher(requestPath).replaceAll(worklogId);
        // The property key is encoded as one path segment before substitution. A key that encodes
        // to "color" ends the path with "/properties/color".
        requestPath =
            PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));
        // The content-type header marks the body as JSON, and accept asks for a JSON reply. Query
        // parameters come only from the caller's request parameter group.
        RestRequestBuilder builder =
            new RestRequestBuilder(connection.getBaseUri(), requestPath,
                HttpConstants.Method.PUT, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .setBody(content, overrides.getStreamingType());
        // Passes config, connection and the per-call response timeout in milliseconds. The reply
        // stream reaches the caller through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
