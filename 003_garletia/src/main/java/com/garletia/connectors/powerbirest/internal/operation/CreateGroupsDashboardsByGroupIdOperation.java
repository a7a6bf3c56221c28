/*
 * Creates a dashboard in a workspace by sending a POST to a path built from one group id,
 * returning the response through a completion callback. The single placeholder is filled with a
 * precompiled regular expression. A request builder then combines the connection's base URI, the
 * query parameters, the caller's content type and the streamed body. The inherited request routine
 * sends the request using the timeout and streaming type set in the per-call overrides.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDashboardsByGroupIdInputMetadataResolver;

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

/**
 * Add Dashboard In Group
 * <p>Creates a new empty dashboard on the specified workspace.<br/>
 * <br/>Required scope: Content.
 *
 */
public class CreateGroupsDashboardsByGroupIdOperation  extends BaseRestOperation
{

    /**
     * The braces must be escaped, because a bare brace opens a quantifier in regex syntax. The
     * pattern is compiled once and reused by every call.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId\\}");
    /**
     * Shared across invocations; it is handed to the builder to decide how query parameters from
     * parameters are laid out.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Void with a CompletionCallback means the operation is non-blocking: the dashboard response
     * reaches the flow only when doRequest completes the callback. Errors map to
     * RequestErrorTypeProvider's types.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Add Dashboard In Group")
    @Summary("Add Dashboard In Group<br><p>Creates a new empty dashboard on the specified workspace.<br/>\n<br/>Required scope: Content.")
    @MediaType("application/json")
    public void createGroupsDashboardsByGroupId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Group Id") String groupId, @DisplayName("Content Type") String contentType, @Content(primary = true)
    @DisplayName("Body")
    @TypeResolver(CreateGroupsDashboardsByGroupIdInputMetadataResolver.class) final TypedValue<InputStream> addDashboardInGroupRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper, final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/groups/{groupId}/dashboards";
        // The raw id is inserted without encoding here. replaceAll reads it as a replacement
        // template, so a dollar sign or backslash changes the result, and a null id throws
        // NullPointerException. For example, group "abc" gives /groups/abc/dashboards.
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // Content-Type is taken from the caller's string as given. The body is attached as a
        // stream using the streaming type chosen in the overrides.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("Content-Type", contentType).setBody(addDashboardInGroupRequestContent, overrides.getStreamingType());
        // The response timeout comes from the overrides in milliseconds. Success or failure
        // reaches the caller only through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
