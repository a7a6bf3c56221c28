/*
 * Assigns a workspace to a dataflow storage account by sending a POST to a path built from one
 * group id. The method returns nothing; the response and its HTTP attributes come back through a
 * completion callback. A precompiled regular expression fills the single path placeholder first.
 * The request builder then combines the connection's base URI, the query parameters, the caller's
 * content type and the streamed body. The inherited request routine performs the exchange using
 * the timeout and streaming type from the per-call overrides.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsAssignToDataflowStorageByGroupIdInputMetadataResolver;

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
 * Groups AssignToDataflowStorage
 * <p>Assigns the specified workspace to the specified dataflow storage account.
 *
 */
public class CreateGroupsAssignToDataflowStorageByGroupIdOperation  extends BaseRestOperation
{

    /**
     * The braces are escaped so the regex matches them literally instead of reading them as a
     * repetition count. Compiling once per class keeps each call down to creating a matcher.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId\\}");
    /**
     * Static and common to every call; it is the layout the builder uses for query parameters
     * supplied through parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Being void with a CompletionCallback makes this a non-blocking operation that finishes only
     * when the callback is completed. The declared error types come from RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Groups AssignToDataflowStorage")
    @Summary("Groups AssignToDataflowStorage<br><p>Assigns the specified workspace to the specified dataflow storage account.")
    @MediaType("application/json")
    public void createGroupsAssignToDataflowStorageByGroupId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Group Id") String groupId, @DisplayName("Content Type") String contentType, @Content(primary = true)
    @DisplayName("Body")
    @TypeResolver(CreateGroupsAssignToDataflowStorageByGroupIdInputMetadataResolver.class) final TypedValue<InputStream> groupsAssignToDataflowStorageRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper, final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/groups/{groupId}/AssignToDataflowStorage";
        // Each occurrence is replaced with the raw id, which this method does not encode. Because
        // replaceAll treats its argument as a template, a dollar sign or backslash in the id is
        // interpreted, and a null id throws NullPointerException. For example, group "abc" gives
        // /groups/abc/AssignToDataflowStorage.
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // The header value is copied from the caller, not inferred from the body. The body is
        // attached as a stream whose handling follows the streaming type in the overrides.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("Content-Type", contentType).setBody(groupsAssignToDataflowStorageRequestContent, overrides.getStreamingType());
        // The response timeout is converted to milliseconds by the overrides. The callback alone
        // reports the result or the error.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
