/*
 * Fetches the upstream dataflows of one dataflow inside a workspace with a GET request. Two
 * precompiled regexes fill the {groupId} and {dataflowId} placeholders of a path template in turn.
 * The finished path, the connection's base URI, the caller's request parameters and the shared
 * query parameter format go into a request builder. The inherited doRequest then runs the request
 * with the override timeout and the completion callback. No state survives between calls.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class GetAdminGroupsDataflowsUpstreamDataflowsByGroupIdDataflowIdOperation extends BaseRestOperation {
    /**
     * Matches the literal {groupId} placeholder; the escaped brace keeps java.util.regex from
     * reading it as a repetition.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

    /**
     * Matches the literal {dataflowId} placeholder, compiled once for all calls.
     */
    private static final Pattern DATAFLOW_ID_PATTERN = Pattern.compile("\\{dataflowId}");

    /**
     * Static, final query parameter format applied to every request this class builds.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * <p>
     * Dataflows GetUpstreamDataflowsInGroupAsAdmin<br>
     * Returns a list of upstream dataflows for the specified dataflow.
     * </p>
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Dataflows GetUpstreamDataflowsInGroupAsAdmin")
    @Summary("Dataflows GetUpstreamDataflowsInGroupAsAdmin<br><p>Returns a list of upstream dataflows for the specified dataflow.")
    @MediaType(MediaType.APPLICATION_JSON)
    public void getAdminGroupsDataflowsUpstreamDataflowsByGroupIdDataflowId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Group Id") String groupId,
            @DisplayName("Dataflow Id") String dataflowId,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Both placeholder spellings here must match the two patterns above, or the unmatched one
        // stays in the path literally.
        String requestPath = "/admin/groups/{groupId}/dataflows/{dataflowId}/upstreamDataflows";
        // The group id is substituted first; if it happened to contain the text {dataflowId}, the
        // next pass would replace that text as well.
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // Like the group id, dataflowId is read as replacement syntax, so $ or backslash are
        // handled specially; for example, ids "g1" and "d2" give
        // "/admin/groups/g1/dataflows/d2/upstreamDataflows".
        requestPath = DATAFLOW_ID_PATTERN.matcher(requestPath).replaceAll(dataflowId);
        // The builder is created only after both substitutions, so it never sees a path that still
        // holds a placeholder from a matching template.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The inherited doRequest carries out the request; the result arrives through callback,
        // and the timeout comes from the overrides group in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
