/*
 * Fetches the datasets of one workspace with a GET request whose path includes the caller's group
 * id. A precompiled regex fills the {groupId} placeholder in a path template. A builder is then
 * made on the connection's base URI, using the caller's request parameters and the class-wide
 * query parameter format. The inherited doRequest sends the request with the override timeout and
 * passes the response stream and attributes to the completion callback. Nothing is kept between
 * calls.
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
public class GetAdminGroupsDatasetsByGroupIdOperation extends BaseRestOperation {

    /**
     * Compiled once; the brace is escaped because java.util.regex would otherwise read {groupId}
     * as a malformed repetition and reject it.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

    /**
     * Query parameter format shared, unchanged, by all requests from this class.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * <p>
     * Datasets GetDatasetsInGroupAsAdmin<br>
     * Returns a list of datasets from the specified workspace.
     * </p>
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Datasets GetDatasetsInGroupAsAdmin")
    @Summary("Datasets GetDatasetsInGroupAsAdmin<br><p>Returns a list of datasets from the specified workspace.")
    @MediaType(MediaType.APPLICATION_JSON)
    public void getAdminGroupsDatasetsByGroupId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Group Id") String groupId,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The placeholder spelling must stay identical to the one GROUP_ID_PATTERN matches, or it
        // passes into the request path unreplaced.
        String requestPath = "/admin/groups/{groupId}/datasets";
        // groupId is read as a replacement string, where $ and backslash have special meaning; a
        // plain value such as "ws9" produces "/admin/groups/ws9/datasets".
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // The finished path, GET method and the caller's parameter group are fixed into the
        // builder here; the host part comes from the connection.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // This void method hands the result back only through callback; doRequest gets the
        // override timeout already expressed in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
