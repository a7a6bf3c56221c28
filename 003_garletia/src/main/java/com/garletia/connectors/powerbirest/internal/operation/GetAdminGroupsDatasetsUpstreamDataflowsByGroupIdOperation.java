/*
 * Fetches the upstream dataflow links for the datasets of one group with a GET request. A
 * precompiled regex inserts the caller's group id into a path template. A request builder is then
 * created on the connection's base URI, using the caller's request parameters and the class-wide
 * query parameter format. The inherited doRequest sends it with the override timeout, and the
 * response stream and attributes come back through the completion callback. There is no per-call
 * state.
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
public class GetAdminGroupsDatasetsUpstreamDataflowsByGroupIdOperation extends BaseRestOperation {

    /**
     * The escaped brace lets java.util.regex match the literal {groupId} text instead of treating
     * it as a repetition; compiled once and reused.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

    /**
     * Immutable query parameter format used for every request this operation builds.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * <p>
     * Datasets GetDatasetToDataflowsLinksInGroupAsAdmin<br>
     * Returns a list of upstream dataflows for datasets from the specified group.
     * </p>
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Datasets GetDatasetToDataflowsLinksInGroupAsAdmin")
    @Summary("Datasets GetDatasetToDataflowsLinksInGroupAsAdmin<br><p>Returns a list of upstream dataflows for datasets from the specified ...")
    @MediaType(MediaType.APPLICATION_JSON)
    public void getAdminGroupsDatasetsUpstreamDataflowsByGroupId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Group Id") String groupId,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path holds one placeholder; its text must match GROUP_ID_PATTERN exactly for
        // substitution to take place.
        String requestPath = "/admin/groups/{groupId}/datasets/upstreamDataflows";
        // In groupId, $ and backslash are read as replacement syntax, not literal characters;
        // groupId "g7" gives "/admin/groups/g7/datasets/upstreamDataflows".
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // The substituted path goes to the builder with the GET method and the caller's parameter
        // group; the host comes from the connection's base URI.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Because the method returns nothing, the result reaches the flow only via callback; the
        // timeout is read from the overrides group in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
