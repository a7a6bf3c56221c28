/*
 * Fetches the dataflows of one workspace with a GET request to a path built from the caller's
 * group id. The {groupId} placeholder in a path template is replaced using a precompiled regex. A
 * request builder is then created on the connection's base URI with the class-wide query parameter
 * format. The builder goes to the inherited doRequest together with the timeout from the overrides
 * group, the streaming helper and the completion callback. The class holds no per-call state.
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
public class GetAdminGroupsDataflowsByGroupIdOperation extends BaseRestOperation {

    /**
     * Precompiled so each call skips regex compilation; the leading brace needs escaping because
     * java.util.regex treats { as the start of a repetition count.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

    /**
     * Immutable query parameter format reused by every request from this operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * <p>
     * Dataflows GetDataflowsInGroupAsAdmin<br>
     * Returns a list of dataflows from the specified workspace.
     * </p>
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Dataflows GetDataflowsInGroupAsAdmin")
    @Summary("Dataflows GetDataflowsInGroupAsAdmin<br><p>Returns a list of dataflows from the specified workspace.")
    @MediaType(MediaType.APPLICATION_JSON)
    public void getAdminGroupsDataflowsByGroupId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Group Id") String groupId,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The placeholder text here must match GROUP_ID_PATTERN exactly, or it is left in the path
        // as is.
        String requestPath = "/admin/groups/{groupId}/dataflows";
        // Every occurrence of the placeholder is replaced; groupId is read as replacement syntax,
        // so $ and backslash get special handling, while a plain id like "g1" gives
        // "/admin/groups/g1/dataflows".
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // The builder takes the already substituted path, the GET method and the caller's
        // parameter group, with the base URI read from the current connection.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The timeout is converted to milliseconds by the overrides group; the outcome reaches the
        // flow only via callback, since the method is void.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
